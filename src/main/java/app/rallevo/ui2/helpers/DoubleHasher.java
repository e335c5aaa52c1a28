/*
 * Both steps add the value's hash code to hash, then multiply the sum by factor.
 */
package app.rallevo.ui2.helpers;

/** R8 outline class: hash steps. */
public final class DoubleHasher {
    private DoubleHasher() {
    }

    public static int mixDouble(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }

    /**
     * A null string throws NullPointerException.
     */
    public static int mixString(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
