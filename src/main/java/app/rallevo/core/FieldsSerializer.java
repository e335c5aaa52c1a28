package app.rallevo.core;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer of a class written as its fields in declaration order, as the serialization plugin
 * writes a data class: element k is field k, a field whose bit is in requiredMask must be present,
 * and any other field equal to its default is left out unless the format asks for defaults.
 * Decoding fills each optional field that is absent with its default and hands the values to
 * create.
 */
public abstract class FieldsSerializer implements GeneratedSerializer {
    private final SerialDescriptor descriptor;
    private final int requiredMask;

    protected FieldsSerializer(String serialName, String[] names, int requiredMask) {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(serialName, this, names.length);
        for (int k = 0; k < names.length; k++) {
            desc.addElement(names[k], (requiredMask & (1 << k)) == 0);
        }
        this.descriptor = desc;
        this.requiredMask = requiredMask;
    }

    /** The fields of value, in element order. */
    protected abstract Object[] values(Object value);

    /** The default of each optional field, given the other fields' values. */
    protected abstract Object[] defaults(Object[] values);

    /** Builds the value from all its fields. */
    protected abstract Object create(Object[] values);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        KSerializer[] child = childSerializers();
        Object[] values = new Object[child.length];
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            if (index < 0 || index >= child.length) {
                throw new UnknownFieldException(index);
            }
            values[index] = input.decodeSerializableElement(desc, index, child[index], values[index]);
            seen |= 1 << index;
        }
        input.endStructure(desc);
        if ((seen & requiredMask) != requiredMask) {
            PluginExceptionsKt.throwMissingFieldException(seen, requiredMask, desc);
        }
        Object[] defaults = defaults(values);
        for (int k = 0; k < values.length; k++) {
            if ((seen & (1 << k)) == 0) {
                values[k] = defaults[k];
            }
        }
        return create(values);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        KSerializer[] child = childSerializers();
        Object[] values = values(value);
        Object[] defaults = defaults(values);
        for (int k = 0; k < values.length; k++) {
            if ((requiredMask & (1 << k)) == 0 && !output.shouldEncodeElementDefault(desc, k)
                    && Intrinsics.areEqual(values[k], defaults[k])) {
                continue;
            }
            output.encodeSerializableElement(desc, k, child[k], values[k]);
        }
        output.endStructure(desc);
    }
}
