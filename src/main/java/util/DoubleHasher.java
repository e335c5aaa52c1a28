package util;

/** R8 outline class: a string concatenation and a hash step for a double. */
public final class DoubleHasher {
    private DoubleHasher() {
    }

    public static String concat(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static int hashStep(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }
}
