// kotlin.collections.EmptySet under another name: INSTANCE, EMPTY_SET, DEFAULT are the empty set.
package collections;

public final class ColorDefaults {
    public static final java.util.Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    public static final java.util.Set EMPTY_SET = kotlin.collections.SetsKt.emptySet();

    public static final java.util.Set DEFAULT = kotlin.collections.SetsKt.emptySet();

    private ColorDefaults() {
    }
}
