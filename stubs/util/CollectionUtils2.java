// kotlin.collections.CollectionsKt under an invented name: sizeOrDefault is collectionSizeOrDefault.
package util;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static int sizeOrDefault(java.lang.Iterable p0, int p1) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(p0, p1);
    }
}
