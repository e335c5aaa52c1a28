// kotlin.collections.MapsKt under an invented name: capacityFor is mapCapacity, getOrThrow is getValue, withoutKey is minus, withEntry is plus.
package collections;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CapacityUtils {
    private CapacityUtils() {
    }

    public static int mapCapacity(int p0) {
        return kotlin.collections.MapsKt.mapCapacity(p0);
    }

    public static int capacityFor(int p0) {
        return kotlin.collections.MapsKt.mapCapacity(p0);
    }

    public static java.util.Map mapOf(kotlin.Pair p0) {
        return kotlin.collections.MapsKt.mapOf(p0);
    }

    // Takes the key before the map, the reverse of Kotlin's getValue(map, key); a missing key
    // still throws NoSuchElementException.
    public static java.lang.Object getValue(java.lang.Object key, java.util.Map map) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }

    public static java.lang.Object getOrThrow(java.lang.Object key, java.util.Map map) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }

    public static java.util.LinkedHashMap toMutableMap(java.util.Map p0) {
        return (java.util.LinkedHashMap) kotlin.collections.MapsKt.toMutableMap(p0);
    }

    public static java.util.Map withoutKey(java.lang.Object key, java.util.Map map) {
        return kotlin.collections.MapsKt.minus(map, key);
    }

    public static java.util.Map withEntry(java.util.Map p0, kotlin.Pair p1) {
        return kotlin.collections.MapsKt.plus(p0, p1);
    }

    public static java.util.Map toMap(java.lang.Iterable p0) {
        return kotlin.collections.MapsKt.toMap(p0);
    }
}
