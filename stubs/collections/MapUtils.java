// kotlin.collections.MapsKt under an invented name: toLinkedMap is toMutableMap, capacityFor is mapCapacity.
package collections;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class MapUtils {
    private MapUtils() {
    }

    public static java.util.LinkedHashMap toLinkedMap(java.util.Map p0) {
        return (java.util.LinkedHashMap) kotlin.collections.MapsKt.toMutableMap(p0);
    }

    public static java.util.Map toSingletonMap(java.util.Map p0) {
        return kotlin.collections.MapsKt.toSingletonMap(p0);
    }

    public static java.util.Map toMap(java.lang.Iterable p0) {
        return kotlin.collections.MapsKt.toMap(p0);
    }

    public static java.util.Map plus(java.util.Map p0, kotlin.Pair p1) {
        return kotlin.collections.MapsKt.plus(p0, p1);
    }

    // Key first, the reverse of Kotlin's minus(map, key); the given map is left unchanged.
    public static java.util.Map minus(java.lang.Object key, java.util.Map map) {
        return kotlin.collections.MapsKt.minus(map, key);
    }

    public static int mapCapacity(int p0) {
        return kotlin.collections.MapsKt.mapCapacity(p0);
    }

    public static int capacityFor(int p0) {
        return kotlin.collections.MapsKt.mapCapacity(p0);
    }
}
