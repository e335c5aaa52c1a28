// kotlin.collections.EmptyMap under another name: EMPTY_MAP is the empty map.
package collections;

public final class Defaults {
    public static final java.util.Map EMPTY_MAP = kotlin.collections.MapsKt.emptyMap();

    private Defaults() {
    }
}
