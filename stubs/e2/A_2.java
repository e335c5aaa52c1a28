// kotlin.collections.MapsKt under a minified name: J1 getValue (key first), K1 mapCapacity, S1 toMap(pairs).
package e2;

import java.util.Map;
import kotlin.collections.MapsKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class A_2 {
    private A_2() {
    }

    public static Object J1(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    public static int K1(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map S1(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }
}
