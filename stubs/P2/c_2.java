// kotlinx.serialization.internal collection serializers merged under a minified name: kind 0 is ArrayListSerializer(element),
// kind 2 LinkedHashSetSerializer(element), kind 1 LinkedHashMapSerializer(key, value).
package P2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;

/**
 * The library has one class per collection; here kind picks it (0 list, 2 set, 1 map), and any
 * other kind throws IllegalArgumentException.
 */
public class c_2 implements KSerializer {
    private final KSerializer real;

    public c_2(KSerializer element, int kind) {
        if (kind == 0) {
            this.real = new ArrayListSerializer(element);
        } else if (kind == 2) {
            this.real = new LinkedHashSetSerializer(element);
        } else {
            throw new IllegalArgumentException("collection serializer kind " + kind);
        }
    }

    public c_2(KSerializer key, KSerializer value, int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("map serializer kind " + kind);
        }
        this.real = new LinkedHashMapSerializer(key, value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return real.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        real.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return real.deserialize(decoder);
    }
}
