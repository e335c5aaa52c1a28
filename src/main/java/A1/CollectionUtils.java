/*
 * Static helpers that build strings and fold one value into a running hash; no state is kept
 * between calls.
 */
package A1;

/** R8 outline class (the named twin of A1.d_2): string concatenations and hash steps. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static String appendAndToString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Example: hash 1, a value hashing to 5 and factor 31 give (1+5)*31 = 186; a null value
     * throws.
     */
    public static int combineHash(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * The leading empty string makes + concatenate, so null arguments print as "null".
     */
    public static String concat(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static int hashWith(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
