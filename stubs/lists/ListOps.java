// kotlin.collections.CollectionsKt under an invented name: lastIndex is getLastIndex.
package lists;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ListOps {
    private ListOps() {
    }

    public static int lastIndex(java.util.List p0) {
        return kotlin.collections.CollectionsKt.getLastIndex(p0);
    }
}
