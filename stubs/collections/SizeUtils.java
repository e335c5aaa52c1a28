// kotlin.collections.CollectionsKt under an invented name: sizeOrDefault is collectionSizeOrDefault.
package collections;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SizeUtils {
    private SizeUtils() {
    }

    public static int sizeOrDefault(java.lang.Iterable p0, int p1) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(p0, p1);
    }

    public static int collectionSizeOrDefault(java.lang.Iterable p0, int p1) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(p0, p1);
    }
}
