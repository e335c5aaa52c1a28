// kotlin.collections.CollectionsKt under an invented name.
package collections;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ListOps2 {
    private ListOps2() {
    }

    public static boolean addAll(java.util.Collection p0, java.lang.Iterable p1) {
        return kotlin.collections.CollectionsKt.addAll(p0, p1);
    }
}
