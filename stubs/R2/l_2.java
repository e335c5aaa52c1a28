// kotlinx.serialization.json.internal.JsonNamesMapKt under a minified name: k is namingStrategy, c the names map's putOrThrow.
package R2;

import java.util.Map;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.JsonException;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class l_2 {
    private l_2() {
    }

    public static JsonNamingStrategy k(Json json, SerialDescriptor descriptor) {
        return JsonNamesMapKt.namingStrategy(descriptor, json);
    }

    /** Adds name for the element at index, refusing a name that already stands for another element. */
    public static void c(Map map, SerialDescriptor descriptor, String name, int index) {
        if (map.containsKey(name)) {
            throw new JsonException("The suggested name '" + name + "' for property " + descriptor.getElementName(index)
                    + " is already one of the names for property " + descriptor.getElementName((Integer) map.get(name)) + " in " + descriptor);
        }
        map.put(name, index);
    }
}
