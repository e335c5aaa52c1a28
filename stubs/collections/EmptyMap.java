// kotlin.collections.EmptyMap under an invented package: INSTANCE, instance are the empty map.
package collections;

public final class EmptyMap {
    public static final java.util.Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    public static final java.util.Map instance = kotlin.collections.MapsKt.emptyMap();

    private EmptyMap() {
    }
}
