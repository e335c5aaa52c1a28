/*
 * Holds one serializable binding record and converts it to and from kotlinx.serialization form.
 * The nested $serializer describes seven elements. deserialize reads them in any order, sets one
 * mask bit per element it sees, and passes the mask to the second constructor. That constructor
 * rejects input that lacks aid, source or days, and gives any absent optional element its default:
 * true for automatic, null for the others. serialize always writes the three required elements and
 * skips an optional one equal to its default unless output.A(desc) returns true, so a written
 * record decodes back to an equal object.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import P2.b0_2;

import R2.r_2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import hashing.HashCombiner;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import mixing.HashMix;


import r2.Intrinsics;

@Serializable
public final class DailyBinding {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position. Only slot 1 (source) holds a serializer, taken from
     * DailySource's companion, and childSerializers, deserialize and serialize all read that slot;
     * the other elements use serializers named directly in those methods.
     */
    public static final KSerializer[] $childSerializers = {null, DailySource.Companion.serializer(), null, null, null, null, null};

    public final String aid;

    public final DailySource source;

    /**
     * Written and read under the serial name days.
     */
    public final int daysOff;

    /**
     * Serial name automatic; it defaults to true when absent from input, so only a false value
     * needs to be written when defaults are skipped.
     */
    public final boolean autoMaintain;

    /**
     * Serial name dimension; it is null when absent from input.
     */
    public final MeasurementSpec dimension;

    public final String originPackage;

    public final Double threshold;

    public DailyBinding(String aid, DailySource source, int days, boolean automatic, MeasurementSpec dimension, String originPackage, Double threshold) {
        Intrinsics.e(aid, "aid");
        this.aid = aid;
        this.source = source;
        this.daysOff = days;
        this.autoMaintain = automatic;
        this.dimension = dimension;
        this.originPackage = originPackage;
        this.threshold = threshold;
    }

    // Used by the serializer: each bit of mask marks a field that was present in the input.
    public DailyBinding(int mask, String aid, DailySource source, int days, boolean automatic, MeasurementSpec dimension, String originPackage, Double threshold) {
        // 7 is bits 1, 2 and 4, that is aid, source and days. For example, mask 11 (bits 1, 2 and
        // 8) gives 11 & 7 = 3, so this branch runs, and the object is never built because the call
        // is followed by throw null.
        if (7 != (mask & 7)) {
            b0_2.j(mask, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.aid = aid;
        this.source = source;
        this.daysOff = days;
        // Bit 8 is the automatic element. When it is missing, the argument is ignored and true is
        // used, which matches the value serialize leaves out.
        if ((mask & 8) == 0) {
            this.autoMaintain = true;
        } else {
            this.autoMaintain = automatic;
        }
        // Bits 16, 32 and 64 cover dimension, originPackage and threshold, and a missing element
        // yields null even if a non-null argument was passed. For example, mask 7 gives
        // autoMaintain true and all three of these null.
        if ((mask & 16) == 0) {
            this.dimension = null;
        } else {
            this.dimension = dimension;
        }
        if ((mask & 32) == 0) {
            this.originPackage = null;
        } else {
            this.originPackage = originPackage;
        }
        if ((mask & 64) == 0) {
            this.threshold = null;
        } else {
            this.threshold = threshold;
        }
    }

    public final MeasurementSpec getDimension() {
        return this.dimension;
    }

    public final String getOriginPackage() {
        return this.originPackage;
    }

    public final Double getThreshold() {
        return this.threshold;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyBinding)) {
            return false;
        }
        // aid is compared before the cast, and the remaining fields follow in declaration order,
        // with source compared by reference.
        if (!Intrinsics.a(this.aid, ((DailyBinding) other).aid)) {
            return false;
        }
        DailyBinding dailyBinding = (DailyBinding) other;
        return this.source == dailyBinding.source && this.daysOff == dailyBinding.daysOff && this.autoMaintain == dailyBinding.autoMaintain && Intrinsics.a(this.dimension, dailyBinding.dimension) && Intrinsics.a(this.originPackage, dailyBinding.originPackage) && Intrinsics.a(this.threshold, dailyBinding.threshold);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31 and cover the same set equals
        // compares, so equal objects hash alike; a null optional contributes 0.
        int result = ((this.aid.hashCode() * 31) + this.source.hashCode()) * 31;
        // daysOff and autoMaintain go through HashMix.mix and HashCombiner.combine instead of
        // inline arithmetic.
        int withFlags = HashCombiner.combine(HashMix.mix(this.daysOff, result, 31), 31, this.autoMaintain);
        MeasurementSpec measurementSpec = this.dimension;
        int withDimension = (withFlags + (measurementSpec == null ? 0 : measurementSpec.hashCode())) * 31;
        String origin = this.originPackage;
        int withOrigin = (withDimension + (origin == null ? 0 : origin.hashCode())) * 31;
        Double limit = this.threshold;
        return withOrigin + (limit != null ? limit.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String aid = this.aid;
        DailySource source = this.source;
        int days = this.daysOff;
        boolean automatic = this.autoMaintain;
        MeasurementSpec measurementSpec = this.dimension;
        String origin = this.originPackage;
        Double limit = this.threshold;
        // Labels use the serial names days and automatic, not the field names daysOff and
        // autoMaintain.
        StringBuilder sb = new StringBuilder("DailyBinding(aid=");
        sb.append(aid);
        sb.append(", source=");
        sb.append(source);
        sb.append(", days=");
        sb.append(days);
        sb.append(", automatic=");
        sb.append(automatic);
        sb.append(", dimension=");
        sb.append(measurementSpec);
        sb.append(", originPackage=");
        sb.append(origin);
        sb.append(", threshold=");
        sb.append(limit);
        sb.append(")");
        return sb.toString();
    }

    @d2.c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The element names and indexes set here are the contract for deserialize's switch and
            // serialize's index arguments. The true flag marks elements that may be absent, and
            // these are exactly the ones the mask constructor fills with defaults.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.rallevo.core.DailyBinding", $serializer, 7);
            pluginGeneratedSerialDescriptor.addElement("aid", false);
            pluginGeneratedSerialDescriptor.addElement("source", false);
            pluginGeneratedSerialDescriptor.addElement("days", false);
            pluginGeneratedSerialDescriptor.addElement("automatic", true);
            pluginGeneratedSerialDescriptor.addElement("dimension", true);
            pluginGeneratedSerialDescriptor.addElement("originPackage", true);
            pluginGeneratedSerialDescriptor.addElement("threshold", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] children = DailyBinding.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Slots line up with the element indexes, and the three nullable elements are wrapped
            // by BuiltinSerializersKt.getNullable.
            return new KSerializer[]{stringSerializer, children[1], IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(MeasurementSpec.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE)};
        }

        @Override
        public DailyBinding deserialize(Decoder decoder) {
            Intrinsics.e(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            // This beginStructure is paired with the endStructure call after the loop.
            CompositeDecoder composite = decoder.beginStructure(desc);
            KSerializer[] children = DailyBinding.$childSerializers;
            String aid = null;
            DailySource source = null;
            MeasurementSpec measurementSpec = null;
            String origin = null;
            Double limit = null;
            int mask = 0;
            int days = 0;
            boolean automatic = false;
            boolean reading = true;
            // Loops until decodeElementIndex returns -1. Elements may arrive in any order, and a
            // repeated element overwrites the earlier value while its bit stays set.
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        aid = composite.decodeStringElement(desc, 0);
                        mask |= 1;
                        break;
                    case 1:
                        // The current source value is passed as the previous-value argument.
                        source = (DailySource) composite.decodeSerializableElement(desc, 1, children[1], source);
                        mask |= 2;
                        break;
                    case 2:
                        days = composite.decodeIntElement(desc, 2);
                        mask |= 4;
                        break;
                    case 3:
                        automatic = composite.decodeBooleanElement(desc, 3);
                        mask |= 8;
                        break;
                    case 4:
                        // Nullable elements use decodeNullableSerializableElement, so an explicit
                        // null in the input still sets the bit and stores null.
                        measurementSpec = (MeasurementSpec) composite.decodeNullableSerializableElement(desc, 4, MeasurementSpec.$serializer.INSTANCE, measurementSpec);
                        mask |= 16;
                        break;
                    case 5:
                        origin = (String) composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, origin);
                        mask |= 32;
                        break;
                    case 6:
                        limit = (Double) composite.decodeNullableSerializableElement(desc, 6, DoubleSerializer.INSTANCE, limit);
                        mask |= 64;
                        break;
                    default:
                        // Any index outside 0 to 6 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(desc);
            // Locals left at their initial values for missing elements are replaced by the
            // constructor's defaults, or the input is rejected if a required element is missing.
            return new DailyBinding(mask, aid, source, days, automatic, measurementSpec, origin, limit);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, DailyBinding value) {
            Intrinsics.e(encoder, "encoder");
            Intrinsics.e(value, "value");
            SerialDescriptor desc = getDescriptor();
            r_2 output = new r_2(encoder.beginStructure(desc));
            // aid, source and days are written unconditionally because the mask constructor
            // requires all three.
            output.y(desc, 0, value.aid);
            output.x(desc, 1, DailyBinding.$childSerializers[1], value.source);
            output.u(2, value.daysOff, desc);
            // automatic is skipped when it is true and output.A(desc) is false, because a missing
            // element decodes as true.
            if (output.A(desc) || !value.autoMaintain) {
                output.q(desc, 3, value.autoMaintain);
            }
            // Each nullable element is omitted when it is null, unless output.A(desc) is true. An
            // omitted element decodes as null, so the round trip still holds.
            if (output.A(desc) || value.dimension != null) {
                output.w(desc, 4, MeasurementSpec.$serializer.INSTANCE, value.dimension);
            }
            if (output.A(desc) || value.originPackage != null) {
                output.w(desc, 5, StringSerializer.INSTANCE, value.originPackage);
            }
            if (output.A(desc) || value.threshold != null) {
                output.w(desc, 6, DoubleSerializer.INSTANCE, value.threshold);
            }
            output.z(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridges the untyped interface method; a value of any other type fails the cast with
            // ClassCastException.
            serialize(encoder, (DailyBinding) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return b0_2.b;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /** What the binding's values are read as (its measurement), under the name the backup check reads. */
    public final MeasurementSpec getMapping() {
        // Returns the same dimension field as getDimension, so the two getters always agree.
        return this.dimension;
    }
}
