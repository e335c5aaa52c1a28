// kotlin.collections.CollectionsKt (its __MutableCollectionsKt part).
package e2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CollectionsKt__MutableCollectionsKt {
    private CollectionsKt__MutableCollectionsKt() {
    }

    public static boolean addAll(java.util.Collection p0, java.lang.Iterable p1) {
        return kotlin.collections.CollectionsKt.addAll(p0, p1);
    }
}
