/*
 * Each step adds a value's hash code to the running hash, then multiplies the sum by factor.
 */
package app.rallevo.ui2.hashing;

/** R8 outline class: hash steps. */
public final class DoubleHasher {
    private DoubleHasher() {
    }

    public static int combine(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }

    /**
     * A null value throws NullPointerException.
     */
    public static int hash(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
