package helpers;

/** R8 outline class: hash steps and a toString ending. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Appends value and suffix to builder and returns the whole text. */
    public static String appendLast(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static int combine(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int mixDouble(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }
}
