// kotlin.collections.EmptyList under another name: INSTANCE, EMPTY are the empty list.
package collections;

public final class EmptyLists {
    public static final java.util.List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    public static final java.util.List EMPTY = kotlin.collections.CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
