// kotlin.collections.CollectionsKt under an invented name: lastIndex is getLastIndex.
package collections;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ListUtils {
    private ListUtils() {
    }

    public static java.util.List listOf(java.lang.Object... p0) {
        return kotlin.collections.CollectionsKt.listOf(p0);
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }

    public static java.util.List listOfNotNull(java.lang.Object p0) {
        return kotlin.collections.CollectionsKt.listOfNotNull(p0);
    }

    public static int lastIndex(java.util.List p0) {
        return kotlin.collections.CollectionsKt.getLastIndex(p0);
    }
}
