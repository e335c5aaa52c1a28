// kotlin.collections.EmptyMap under another name: value is the empty map.
package e2;

public final class EmptyMaps {
    public static final java.util.Map value = kotlin.collections.MapsKt.emptyMap();

    private EmptyMaps() {
    }
}
