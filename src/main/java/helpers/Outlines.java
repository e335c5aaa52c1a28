/*
 * One concatenation and two hash steps. hashDouble hashes the double's bits, so 0.0 adds 0 but
 * -0.0 adds -2147483648, and hashWith throws on a null value.
 */
package helpers;

/** R8 outline class: a string concatenation and hash steps. */
public final class Outlines {
    private Outlines() {
    }

    public static String concat(Object first, Object second) {
        return "" + first + second;
    }

    public static int hashDouble(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }

    public static int hashWith(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
