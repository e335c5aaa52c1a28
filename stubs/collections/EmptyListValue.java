// kotlin.collections.EmptyList under another name: INSTANCE is the empty list.
package collections;

public final class EmptyListValue {
    public static final java.util.List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyListValue() {
    }
}
