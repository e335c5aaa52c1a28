/*
 * Static hash steps, each adding a value's hash to the running hash and multiplying by factor.
 */
package valuehash;

/** R8 outline class: hash steps. */
public final class DoubleHasher {
    private DoubleHasher() {
    }

    public static int hash(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }

    /**
     * A null value throws NullPointerException here.
     */
    public static int hashObject(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int hashString(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
