// kotlin.collections.EmptySet under another name: INSTANCE is the empty set.
package util;

public final class ColorDefaults {
    public static final java.util.Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private ColorDefaults() {
    }
}
