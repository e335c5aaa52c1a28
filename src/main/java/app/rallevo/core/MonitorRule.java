/*
 * Holds one immutable set of twelve monitor settings: four enum choices, a length, lower and upper
 * bounds, a scale range and three flags. It is read and written with kotlinx.serialization, and
 * the Companion hands out the single $serializer. Writing leaves out every field that still holds
 * its default. Reading records which fields were present in a bit mask, and the mask constructor
 * fills the rest with defaults. The same defaults appear in three places: the mask constructor,
 * the no-argument constructor and the serialize conditions. A change to one must be made in all
 * three, or a value could change across a round trip.
 */
package app.rallevo.core;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import runtime.SnapshotInfo;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;


import annotations.SerializerMarker;

import json.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import jvm.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

@Serializable
public final class MonitorRule {
    public static final Companion Companion = new Companion();
    /**
     * Slot i matches element index i of the descriptor. Only the four enum fields need a
     * serializer stored here, so the eight primitive slots stay null. childSerializers,
     * deserialize and serialize all read this one array.
     */
    public static final KSerializer[] serializers = new KSerializer[]{MonitorKind.Companion.serializer(), MonitorAggregate.Companion.serializer(), MonitorMode.Companion.serializer(), PeriodKind.Companion.serializer(), null, null, null, null, null, null, null, null};
    public final MonitorKind kind;
    public final MonitorAggregate aggregate;
    public final MonitorMode mode;
    public final PeriodKind period;
    /**
     * Defaults to 7 when absent from the input or when built by the no-argument constructor.
     */
    public final int length;
    public final double lower;
    public final double upper;
    /**
     * scaleFrom defaults to 0.0 and scaleTo to 10.0, so an unset scale runs from 0 to 10.
     */
    public final double scaleFrom;
    public final double scaleTo;
    /**
     * The three flags default to true, so serialize writes them only when they are false.
     */
    public final boolean scheduled;
    public final boolean nearAlert;
    public final boolean breachAlert;

    @SerializerMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Elements are added in field order, which fixes their indexes at 0 to 11. Those
            // indexes are used by the decode switch and the encode calls, and the presence bit of
            // each field is 1 shifted left by its index.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.rallevo.core.MonitorRule", INSTANCE, 12);
            // The true flag marks each element optional, so input that leaves a field out is
            // accepted and that field takes its default.
            desc.addElement("kind", true);
            desc.addElement("aggregate", true);
            desc.addElement("mode", true);
            desc.addElement("period", true);
            desc.addElement("length", true);
            desc.addElement("lower", true);
            desc.addElement("upper", true);
            desc.addElement("scaleFrom", true);
            desc.addElement("scaleTo", true);
            desc.addElement("scheduled", true);
            desc.addElement("nearAlert", true);
            desc.addElement("breachAlert", true);
            descriptor = desc;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // The order here must match the descriptor: the four enum serializers from the shared
            // array come first, then the built-in int, double and boolean serializers.
            KSerializer[] serializers = MonitorRule.serializers;
            KSerializer s0 = serializers[0];
            KSerializer s1 = serializers[1];
            KSerializer s2 = serializers[2];
            KSerializer s3 = serializers[3];
            return new KSerializer[]{s0, s1, s2, s3, IntSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so there are no parameter serializers to report.
            return SnapshotInfo.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final MonitorRule deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            // Every element read must happen between this beginStructure and the endStructure
            // after the loop.
            CompositeDecoder dec = decoder.beginStructure(desc);
            KSerializer[] serializers = MonitorRule.serializers;
            // These locals are placeholders; a value is kept only if its bit ends up set in the
            // mask, so the zeros and nulls here never reach the object for absent fields.
            MonitorKind kind = null;
            MonitorAggregate aggregate = null;
            MonitorMode mode = null;
            PeriodKind period = null;
            int length = 0;
            double lower = 0.0;
            double upper = 0.0;
            double scaleFrom = 0.0;
            double scaleTo = 0.0;
            boolean scheduled = false;
            boolean nearAlert = false;
            boolean breachAlert = false;
            // One bit per field that was present in the input
            int mask = 0;
            int v = 1;
            // decodeElementIndex returns the index of the next element present in the input, or -1
            // once the structure is done, which ends the loop. Elements may arrive in any order.
            while (v != 0) {
                int i = dec.decodeElementIndex(desc);
                switch (i) {
                    case -1:
                        v = 0;
                        break;
                    case 0:
                        // The previous value is passed in as the old value; if the same key
                        // appears twice, the later read wins and the bit is simply set again.
                        kind = (MonitorKind) dec.decodeSerializableElement(desc, 0, serializers[0], kind);
                        mask = mask | 1;
                        break;
                    case 1:
                        aggregate = (MonitorAggregate) dec.decodeSerializableElement(desc, 1, serializers[1], aggregate);
                        mask = mask | 2;
                        break;
                    case 2:
                        mode = (MonitorMode) dec.decodeSerializableElement(desc, 2, serializers[2], mode);
                        mask = mask | 4;
                        break;
                    case 3:
                        period = (PeriodKind) dec.decodeSerializableElement(desc, 3, serializers[3], period);
                        mask = mask | 8;
                        break;
                    case 4:
                        length = dec.decodeIntElement(desc, 4);
                        mask = mask | 16;
                        break;
                    case 5:
                        lower = dec.decodeDoubleElement(desc, 5);
                        mask = mask | 32;
                        break;
                    case 6:
                        upper = dec.decodeDoubleElement(desc, 6);
                        mask = mask | 64;
                        break;
                    case 7:
                        scaleFrom = dec.decodeDoubleElement(desc, 7);
                        mask = mask | 128;
                        break;
                    case 8:
                        scaleTo = dec.decodeDoubleElement(desc, 8);
                        mask = mask | 256;
                        break;
                    case 9:
                        scheduled = dec.decodeBooleanElement(desc, 9);
                        mask = mask | 512;
                        break;
                    case 10:
                        nearAlert = dec.decodeBooleanElement(desc, 10);
                        mask = mask | 1024;
                        break;
                    case 11:
                        breachAlert = dec.decodeBooleanElement(desc, 11);
                        mask = mask | 2048;
                        break;
                    // Any index outside 0 to 11 aborts decoding with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(i);
                }
            }
            dec.endStructure(desc);
            // For example, input holding only length and upper gives mask 16 | 64 = 80, so the
            // constructor keeps those two values and defaults the other ten.
            return new MonitorRule(mask, kind, aggregate, mode, period, length, lower, upper, scaleFrom, scaleTo, scheduled, nearAlert, breachAlert);
        }

        public final void serialize(Encoder encoder, MonitorRule value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = descriptor;
            // The structure encoder is wrapped in the CompositeEncoder, and every element below is
            // written through that wrapper.
            CompositeEncoder enc = new CompositeEncoder(encoder.beginStructure(desc));
            KSerializer[] serializers = MonitorRule.serializers;
            // Fields holding their default value are written only when the format asks for defaults
            if (enc.shouldEncodeElementDefault(desc) || value.kind != MonitorKind.COUNT) {
                enc.encodeSerializableElement(desc, 0, serializers[0], value.kind);
            }
            if (enc.shouldEncodeElementDefault(desc) || value.aggregate != MonitorAggregate.SUM) {
                enc.encodeSerializableElement(desc, 1, serializers[1], value.aggregate);
            }
            if (enc.shouldEncodeElementDefault(desc) || value.mode != MonitorMode.RECORD) {
                enc.encodeSerializableElement(desc, 2, serializers[2], value.mode);
            }
            if (enc.shouldEncodeElementDefault(desc) || value.period != PeriodKind.DAY) {
                enc.encodeSerializableElement(desc, 3, serializers[3], value.period);
            }
            // For example, length 14 is always written, while length 7 is left out unless the
            // format asks for defaults.
            if (enc.shouldEncodeElementDefault(desc) || value.length != 7) {
                enc.encodeIntElement(4, value.length, desc);
            }
            // Double.compare treats -0.0 as different from 0.0 and NaN as different from 0.0, so
            // both are written and survive a round trip instead of decoding as 0.0.
            if (enc.shouldEncodeElementDefault(desc) || Double.compare(value.lower, 0.0) != 0) {
                enc.encodeDoubleElement(desc, 5, value.lower);
            }
            if (enc.shouldEncodeElementDefault(desc) || Double.compare(value.upper, 0.0) != 0) {
                enc.encodeDoubleElement(desc, 6, value.upper);
            }
            if (enc.shouldEncodeElementDefault(desc) || Double.compare(value.scaleFrom, 0.0) != 0) {
                enc.encodeDoubleElement(desc, 7, value.scaleFrom);
            }
            if (enc.shouldEncodeElementDefault(desc) || Double.compare(value.scaleTo, 10.0) != 0) {
                enc.encodeDoubleElement(desc, 8, value.scaleTo);
            }
            // Because the default is true, only a false flag is written; a true flag is left out
            // and comes back as true through the mask constructor.
            if (enc.shouldEncodeElementDefault(desc) || !value.scheduled) {
                enc.encodeBooleanElement(desc, 9, value.scheduled);
            }
            if (enc.shouldEncodeElementDefault(desc) || !value.nearAlert) {
                enc.encodeBooleanElement(desc, 10, value.nearAlert);
            }
            if (enc.shouldEncodeElementDefault(desc) || !value.breachAlert) {
                enc.encodeBooleanElement(desc, 11, value.breachAlert);
            }
            enc.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MonitorRule) value);
        }

    }

    public static final class Companion {
        /**
         * Returns the shared singleton, so every caller uses the same descriptor instance.
         */
        public final KSerializer serializer() {
            return MonitorRule.$serializer.INSTANCE;
        }
    }

    // Used by the deserializer: fields whose bit is not set in the mask take their defaults
    public MonitorRule(int mask, MonitorKind kind, MonitorAggregate aggregate, MonitorMode mode, PeriodKind period, int length, double lower, double upper, double scaleFrom, double scaleTo, boolean scheduled, boolean nearAlert, boolean breachAlert) {
        // A clear bit means the field was absent, so the default is used. With mask 80, (80 & 1)
        // is 0 and kind becomes COUNT, while (80 & 16) is 16 and the decoded length is kept.
        this.kind = (mask & 1) == 0 ? MonitorKind.COUNT : kind;
        this.aggregate = (mask & 2) == 0 ? MonitorAggregate.SUM : aggregate;
        this.mode = (mask & 4) == 0 ? MonitorMode.RECORD : mode;
        this.period = (mask & 8) == 0 ? PeriodKind.DAY : period;
        this.length = (mask & 16) == 0 ? 7 : length;
        this.lower = (mask & 32) == 0 ? 0.0 : lower;
        this.upper = (mask & 64) == 0 ? 0.0 : upper;
        this.scaleFrom = (mask & 128) == 0 ? 0.0 : scaleFrom;
        this.scaleTo = (mask & 256) == 0 ? 10.0 : scaleTo;
        // Absent flags become true, which matches the values serialize leaves out.
        this.scheduled = (mask & 512) == 0 ? true : scheduled;
        this.nearAlert = (mask & 1024) == 0 ? true : nearAlert;
        this.breachAlert = (mask & 2048) == 0 ? true : breachAlert;
    }

    /**
     * Rejects null for any of the four enum arguments. Numbers are stored as given, with no range
     * or ordering checks between lower and upper, or between scaleFrom and scaleTo.
     */
    public MonitorRule(MonitorKind kind, MonitorAggregate aggregate, MonitorMode mode, PeriodKind period, int length, double lower, double upper, double scaleFrom, double scaleTo, boolean scheduled, boolean nearAlert, boolean breachAlert) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(aggregate, "aggregate");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(period, "period");
        this.kind = kind;
        this.aggregate = aggregate;
        this.mode = mode;
        this.period = period;
        this.length = length;
        this.lower = lower;
        this.upper = upper;
        this.scaleFrom = scaleFrom;
        this.scaleTo = scaleTo;
        this.scheduled = scheduled;
        this.nearAlert = nearAlert;
        this.breachAlert = breachAlert;
    }

    /**
     * These values must match the mask constructor and the serialize conditions, so that a
     * default-built rule encodes to no fields and decodes back equal.
     */
    public MonitorRule() {
        this(MonitorKind.COUNT, MonitorAggregate.SUM, MonitorMode.RECORD, PeriodKind.DAY, 7, 0.0, 0.0, 0.0, 10.0, true, true, true);
    }

    /**
     * Only six fields have getters; kind, aggregate, mode and the three flags are read through
     * their public final fields.
     */
    public final int getLength() {
        return this.length;
    }

    public final double getLower() {
        return this.lower;
    }

    public final PeriodKind getPeriod() {
        return this.period;
    }

    public final double getScaleFrom() {
        return this.scaleFrom;
    }

    public final double getScaleTo() {
        return this.scaleTo;
    }

    public final double getUpper() {
        return this.upper;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all twelve fields in declaration order and stops at the first difference. Enums
        // and primitives are compared with !=, and doubles with Double.compare. As a result, NaN
        // equals NaN and 0.0 differs from -0.0, which agrees with Double.hashCode below.
        boolean eq = false;
        if (this == other) {
            eq = true;
        } else {
            if (!(other instanceof MonitorRule)) {
                eq = false;
            } else {
                MonitorRule rule = (MonitorRule) other;
                if (this.kind != rule.kind) {
                    eq = false;
                } else if (this.aggregate != rule.aggregate) {
                    eq = false;
                } else if (this.mode != rule.mode) {
                    eq = false;
                } else if (this.period != rule.period) {
                    eq = false;
                } else if (this.length != rule.length) {
                    eq = false;
                } else if (Double.compare(this.lower, rule.lower) != 0) {
                    eq = false;
                } else if (Double.compare(this.upper, rule.upper) != 0) {
                    eq = false;
                } else if (Double.compare(this.scaleFrom, rule.scaleFrom) != 0) {
                    eq = false;
                } else if (Double.compare(this.scaleTo, rule.scaleTo) != 0) {
                    eq = false;
                } else if (this.scheduled != rule.scheduled) {
                    eq = false;
                } else if (this.nearAlert != rule.nearAlert) {
                    eq = false;
                } else if (this.breachAlert != rule.breachAlert) {
                    eq = false;
                } else {
                    eq = true;
                }
            }
        }
        return eq;
    }

    @Override
    public final int hashCode() {
        // Folds the same twelve fields with multiplier 31 in the same order as equals, so equal
        // rules always produce equal hashes.
        int result = this.kind.hashCode();
        result = 31 * result + this.aggregate.hashCode();
        result = 31 * result + this.mode.hashCode();
        result = 31 * result + this.period.hashCode();
        result = 31 * result + Integer.hashCode(this.length);
        result = 31 * result + Double.hashCode(this.lower);
        result = 31 * result + Double.hashCode(this.upper);
        result = 31 * result + Double.hashCode(this.scaleFrom);
        result = 31 * result + Double.hashCode(this.scaleTo);
        result = 31 * result + Boolean.hashCode(this.scheduled);
        result = 31 * result + Boolean.hashCode(this.nearAlert);
        result = 31 * result + Boolean.hashCode(this.breachAlert);
        return result;
    }

    @Override
    public final String toString() {
        // Lists every field by name in declaration order.
        return "MonitorRule(kind=" + this.kind + ", aggregate=" + this.aggregate + ", mode=" + this.mode + ", period=" + this.period + ", length=" + this.length + ", lower=" + this.lower + ", upper=" + this.upper + ", scaleFrom=" + this.scaleFrom + ", scaleTo=" + this.scaleTo + ", scheduled=" + this.scheduled + ", nearAlert=" + this.nearAlert + ", breachAlert=" + this.breachAlert + ")";
    }
}
