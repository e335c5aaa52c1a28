// kotlin.collections.CollectionsKt under an invented name.
package lists;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** joinToString with its defaults mask (bit 0 separator, 1 prefix, 2 postfix, 3 limit, 4 truncated, 5 transform). */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        // Unlike the library's defaults form, limit and truncated take no arguments here: they are
        // always -1 and "...".
        return kotlin.collections.CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }

    public static java.lang.Object last(java.util.List p0) {
        return kotlin.collections.CollectionsKt.last(p0);
    }

    public static java.lang.Object firstOrNull(java.util.List p0) {
        return kotlin.collections.CollectionsKt.firstOrNull(p0);
    }

    public static java.util.List take(java.lang.Iterable items, int n) {
        return kotlin.collections.CollectionsKt.take(items, n);
    }

    /** take, count first */
    public static java.util.List limit(int n, java.lang.Iterable items) {
        return kotlin.collections.CollectionsKt.take(items, n);
    }
}
