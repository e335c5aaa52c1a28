// kotlin.collections.EmptyList under another name: value is the empty list.
package e2;

public final class EmptyLists {
    public static final java.util.List value = kotlin.collections.CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
