// kotlin.collections.EmptySet under another name: EMPTY is the empty set.
package collections;

public final class EmptySets {
    public static final java.util.Set EMPTY = kotlin.collections.SetsKt.emptySet();

    private EmptySets() {
    }
}
