/*
 * Static helpers that fold one value into a running int hash, and one that joins two values as
 * text.
 */
package support;

/** R8 outline class: hash steps and a string concatenation. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int addDouble(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }

    /**
     * A null value throws NullPointerException; the int arithmetic wraps silently on overflow.
     */
    public static int addHash(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static String concat(Object first, Object second) {
        return "" + first + second;
    }
}
