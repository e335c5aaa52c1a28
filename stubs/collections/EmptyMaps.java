// kotlin.collections.EmptyMap under another name: INSTANCE, EMPTY are the empty map.
package collections;

public final class EmptyMaps {
    public static final java.util.Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    public static final java.util.Map EMPTY = kotlin.collections.MapsKt.emptyMap();

    private EmptyMaps() {
    }
}
