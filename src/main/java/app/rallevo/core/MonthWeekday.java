/*
 * Pairs an int ordinal with a DayOfWeek, which is the position of a weekday within a month. It is
 * serialized as two required elements, "ordinal" and "day". Deserialize tracks which of the two it
 * has seen in a bit mask, and the mask constructor rejects input that lacks either one. week
 * always copies ordinal in both constructors. It is not written by serialize, nor used by equals,
 * hashCode or toString.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import runtime.SnapshotInfo;

import annotations.SerializerMarker;

import json.CompositeEncoder;

import java.time.DayOfWeek;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import jvm.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

@Serializable
public final class MonthWeekday {
    public static final Companion Companion = new Companion();
    /**
     * Slot 1 holds an enum serializer for DayOfWeek, built from the type name and
     * DayOfWeek.values(). Slot 0 stays null because ordinal uses the built-in int serializer.
     */
    public static final KSerializer[] serializers = new KSerializer[]{null, SnapshotInfo.createSimpleEnumSerializer("java.time.DayOfWeek", DayOfWeek.values())};
    public final int ordinal;
    /** The week of the month (-1 for the last), under the name the backup check reads. */
    public final int week;
    public final DayOfWeek day;

    @SerializerMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Two elements, indexes 0 and 1; the false flag marks both required, so neither has a
            // default.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.rallevo.core.MonthWeekday", INSTANCE, 2);
            desc.addElement("ordinal", false);
            desc.addElement("day", false);
            descriptor = desc;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Element order must match the descriptor: the int serializer for ordinal, then the
            // DayOfWeek serializer from the shared array.
            return new KSerializer[]{IntSerializer.INSTANCE, MonthWeekday.serializers[1]};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SnapshotInfo.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final MonthWeekday deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            // All reads happen between this beginStructure and the endStructure after the loop.
            CompositeDecoder dec = decoder.beginStructure(desc);
            KSerializer[] serializers = MonthWeekday.serializers;
            int ordinal = 0;
            // One bit per field that was present in the input
            int mask = 0;
            DayOfWeek day = null;
            int v = 1;
            // Runs until decodeElementIndex returns -1, and accepts the two elements in either
            // order; a repeated key overwrites the earlier value.
            while (v != 0) {
                int i = dec.decodeElementIndex(desc);
                switch (i) {
                    case -1:
                        v = 0;
                        break;
                    case 0:
                        ordinal = dec.decodeIntElement(desc, 0);
                        mask = mask | 1;
                        break;
                    case 1:
                        day = (DayOfWeek) dec.decodeSerializableElement(desc, 1, serializers[1], day);
                        mask = mask | 2;
                        break;
                    // Any index other than 0 or 1 aborts with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(i);
                }
            }
            dec.endStructure(desc);
            // The mask is checked in the constructor, so a missing field fails there, after
            // endStructure.
            return new MonthWeekday(mask, ordinal, day);
        }

        public final void serialize(Encoder encoder, MonthWeekday value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder enc = new CompositeEncoder(encoder.beginStructure(desc));
            // Both elements are written every time, because a required field has no default that
            // could be left out.
            enc.encodeIntElement(0, value.ordinal, desc);
            enc.encodeSerializableElement(desc, 1, MonthWeekday.serializers[1], value.day);
            enc.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MonthWeekday) value);
        }

    }

    public static final class Companion {
        public final KSerializer serializer() {
            return MonthWeekday.$serializer.INSTANCE;
        }
    }

    // Used by the deserializer: both fields are required
    public MonthWeekday(int mask, int ordinal, DayOfWeek day) {
        // 3 is the two presence bits together. For example, input with only ordinal gives mask 1,
        // and 1 != 3, so construction stops with a missing-field error built from this descriptor.
        if (3 != (mask & 3)) {
            SnapshotInfo.throwMissingFieldException(mask, 3, $serializer.INSTANCE.getDescriptor());
            // If the call above ever returned, throw null would raise a NullPointerException, so
            // the constructor never continues with a missing field.
            throw null;
        }
        this.ordinal = ordinal;
        // week is derived, not read: it always holds the same number as ordinal, and a decoded
        // object gets it back from the serialized ordinal.
        this.week = this.ordinal;
        this.day = day;
    }

    /**
     * Takes both values as given, with no range check on ordinal and no null check on day.
     */
    public MonthWeekday(int ordinal, DayOfWeek day) {
        this.ordinal = ordinal;
        this.week = this.ordinal;
        this.day = day;
    }

    public final DayOfWeek getDay() {
        return this.day;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares ordinal and day only; week needs no check because it always equals ordinal.
        boolean eq = false;
        if (this == other) {
            eq = true;
        } else {
            if (!(other instanceof MonthWeekday)) {
                eq = false;
            } else {
                MonthWeekday weekday = (MonthWeekday) other;
                if (this.ordinal != weekday.ordinal) {
                    eq = false;
                } else if (this.day != weekday.day) {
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
        // Combines the same two fields as equals, with multiplier 31, so equal values hash alike.
        int result = Integer.hashCode(this.ordinal);
        result = 31 * result + this.day.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Prints the two serialized fields; week is omitted because it repeats ordinal.
        return "MonthWeekday(ordinal=" + this.ordinal + ", day=" + this.day + ")";
    }
}
