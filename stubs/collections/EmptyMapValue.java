// kotlin.collections.EmptyMap under another name: INSTANCE is the empty map.
package collections;

public final class EmptyMapValue {
    public static final java.util.Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMapValue() {
    }
}
