/*
 * Pairs a Measure with a unit string and serializes the pair through kotlinx.serialization. The
 * $serializer descriptor puts measure at index 0 and unit at index 1, both optional; decoding sets
 * bit 1 or 2 for each element present, and the int-first constructor substitutes defaults for the
 * rest. Encoding leaves out a measure equal to Measure.DONE and an empty unit unless A on the
 * wrapped encoder returns true, so the defaults round-trip by being absent. The measure is also
 * exposed as kind, and every constructor assigns kind the same reference.
 */
package app.rallevo.core;


import P2.b0_2;

import R2.r_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Both fields are non-null. Absent input falls back to Measure.DONE and an empty unit.
 */
@Serializable
public final class MeasurementSpec {
    public static final Companion Companion = new Companion();
    /**
     * Only slot 0 holds a serializer (Measure's, taken from its companion); the unit uses
     * StringSerializer directly.
     */
    public static final KSerializer[] serializers;
    public final Measure measure;
    /** The measure under the name the store and the actions read. */
    public final Measure kind;
    public final String unit;

    @d2.c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor doc = new PluginGeneratedSerialDescriptor("app.rallevo.core.MeasurementSpec", INSTANCE, 2);
            doc.addElement("measure", true);
            doc.addElement("unit", true);
            descriptor = doc;
        }

        private $serializer() {
        }

        @Override
        public final MeasurementSpec deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            Measure measureKind = null;
            boolean z = true;
            int i = 0;
            String str = null;
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    // The measure is decoded through serializers[0], the same entry that
                    // childSerializers and serialize use.
                    measureKind = (Measure) beginStructure.decodeSerializableElement(descriptor2, 0, MeasurementSpec.serializers[0], measureKind);
                    i |= 1;
                } else {
                    if (decodeElementIndex != 1) {
                        // Indices other than 0 and 1 fail the decode.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    // unit is read as a plain string, so it cannot decode as null.
                    str = beginStructure.decodeStringElement(descriptor2, 1);
                    i |= 2;
                }
            }
            beginStructure.endStructure(descriptor2);
            // Example: input with only unit gives i = 2, so measure becomes Measure.DONE and the
            // decoded unit is kept.
            return new MeasurementSpec(i, measureKind, str);
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{MeasurementSpec.serializers[0], StringSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return b0_2.b;
        }

        public void serialize(Encoder encoder, MeasurementSpec value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = descriptor;
            r_2 beginStructure = new r_2(encoder.beginStructure(descriptor2));
            Companion companion = MeasurementSpec.Companion;
            // The reference comparison with Measure.DONE drops the default measure from the output
            // unless A returns true; an empty unit is skipped under the same rule below.
            if (beginStructure.A(descriptor2) || value.measure != Measure.DONE) {
                beginStructure.x(descriptor2, 0, MeasurementSpec.serializers[0], value.measure);
            }
            if (beginStructure.A(descriptor2) || !Intrinsics.areEqual(value.unit, "")) {
                beginStructure.y(descriptor2, 1, value.unit);
            }
            beginStructure.z(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MeasurementSpec) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        serializers = new KSerializer[]{Measure.Companion.serializer(), null};
    }

    /**
     * Bit 1 of i picks Measure.DONE over the passed measure, and unit is always empty. Example:
     * MeasurementSpec(null, 1) yields DONE with unit "".
     */
    public MeasurementSpec(Measure measureKind, int i) {
        this((i & 1) != 0 ? Measure.DONE : measureKind, "");
    }

    public MeasurementSpec(Measure measure, String unit) {
        Intrinsics.checkNotNullParameter(measure, "measure");
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.measure = measure;
        this.kind = this.measure;
        this.unit = unit;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeasurementSpec)) {
            return false;
        }
        MeasurementSpec measurementSpec = (MeasurementSpec) obj;
        if (this.measure != measurementSpec.measure) {
            return false;
        }
        return Intrinsics.areEqual(this.unit, measurementSpec.unit);
    }

    public final int hashCode() {
        // Example: a unit of "" hashes to 0, so the result is measure.hashCode() * 31.
        return this.unit.hashCode() + (this.measure.hashCode() * 31);
    }

    public final String toString() {
        return "MeasurementSpec(measure=" + this.measure + ", unit=" + this.unit + ")";
    }

    /**
     * Decoding constructor: bit 1 marks measure as present and bit 2 marks unit as present, and a
     * clear bit takes the default.
     */
    public MeasurementSpec(int i, Measure measureKind, String str) {
        if ((i & 1) == 0) {
            this.measure = Measure.DONE;
            this.kind = this.measure;
        } else {
            this.measure = measureKind;
            this.kind = this.measure;
        }
        if ((i & 2) == 0) {
            this.unit = "";
        } else {
            this.unit = str;
        }
    }
}
