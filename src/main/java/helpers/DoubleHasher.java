/*
 * String concatenations and hash steps. Concatenation writes a null argument as "null", so
 * concatWith(null, 5) gives "null5". Each hash step returns (hash + value's hash) * factor, and
 * hashObject throws on a null value.
 */
package helpers;

/** R8 outline class: string concatenations and hash steps. */
public final class DoubleHasher {
    private DoubleHasher() {
    }

    public static String concat3(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String concatWith(Object first, Object second) {
        return "" + first + second;
    }

    public static int hashDouble(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }

    public static int hashObject(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
