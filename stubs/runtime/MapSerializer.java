// kotlinx.serialization.internal collection serializers under an invented name: the same merged collection serializer as P2.c_2 (kind 1 is LinkedHashMapSerializer).
package runtime;

import kotlinx.serialization.KSerializer;

public class MapSerializer extends P2.c_2 {
    public MapSerializer(KSerializer key, KSerializer value, int kind) {
        super(key, value, kind);
    }
}
