// kotlinx.serialization.internal collection serializers under an invented name: the same merged collection serializer as P2.c_2 (kind 0 ArrayListSerializer, kind 2 LinkedHashSetSerializer).
package runtime;

import kotlinx.serialization.KSerializer;

public class CollectionSerializer extends P2.c_2 {
    public CollectionSerializer(KSerializer element, int kind) {
        super(element, kind);
    }
}
