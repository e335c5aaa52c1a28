package hashing;

/** R8 outline class: a hash step for a double. */
public final class DoubleHasher {
    private DoubleHasher() {
    }

    public static int combine(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }
}
