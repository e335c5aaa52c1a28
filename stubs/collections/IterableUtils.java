// kotlin.collections.CollectionsKt under an invented name.
package collections;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class IterableUtils {
    private IterableUtils() {
    }

    public static int collectionSizeOrDefault(java.lang.Iterable p0, int p1) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(p0, p1);
    }

    public static java.util.Set toSet(java.lang.Iterable p0) {
        return kotlin.collections.CollectionsKt.toSet(p0);
    }

    public static java.util.List toList(java.lang.Iterable p0) {
        return kotlin.collections.CollectionsKt.toList(p0);
    }

    public static java.lang.Object lastOrNull(java.util.List p0) {
        return kotlin.collections.CollectionsKt.lastOrNull(p0);
    }
}
