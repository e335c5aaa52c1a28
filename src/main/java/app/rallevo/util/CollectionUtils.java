/*
 * Helpers for joining two values as text and for one step of a running hash; every joiner writes
 * null as "null".
 */
package app.rallevo.util;

/** R8 outline class: string concatenations and hash steps. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static String concat(Object first, Object second) {
        return "" + first + second;
    }

    public static int hashObject(Object value, int hash, int factor) {
        // Adds the value's hash and multiplies, with int overflow wrapping: hash 1, value hash 5,
        // factor 31 gives 186. A null value throws.
        return (hash + value.hashCode()) * factor;
    }

    public static int hashString(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static String prefixWith(Object first, Object second) {
        return "" + first + second;
    }

    public static String prefixedHash(Object first, Object second) {
        return "" + first + second;
    }
}
