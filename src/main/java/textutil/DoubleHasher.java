package textutil;

/** R8 outline class: a string concatenation and a hash step. */
public final class DoubleHasher {
    private DoubleHasher() {
    }

    public static String concat(Object first, Object second) {
        return "" + first + second;
    }

    public static int mix(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
