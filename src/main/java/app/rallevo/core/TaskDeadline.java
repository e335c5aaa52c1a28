/*
 * Holds a deadline as a nullable LocalDate and a nullable LocalTime, and converts it to and from
 * kotlinx.serialization formats. Both elements are required keys whose values may be null:
 * serialize always writes both, and the seen-bit constructor rejects input that lacks either key.
 * equals and hashCode treat two null parts as equal and hash a null part as 0.
 */
package app.rallevo.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlin.jvm.internal.Intrinsics;

import json.CompositeEncoder;

import kotlinx.serialization.Serializable;

import app.rallevo.ui2.LocalDateSerializer;
import app.rallevo.ui2.LocalTimeSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import runtime.SerialHelper;

import kotlinx.serialization.UnknownFieldException;
import app.rallevo.serial.UseSerializer;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@UseSerializer
public final class TaskDeadline {
    public static final Companion Companion = new Companion();
    public final LocalDate date;
    public final LocalTime time;

    // Used by the serializer; each bit of seen marks a field that was present in the input.
    public TaskDeadline(int seen, LocalDate date, LocalTime time) {
        // Bits 1 (date) and 2 (time) must both be set. An input with only date gives seen = 1, and
        // 1 & 3 = 1, so the missing-field exception follows. A key present with a null value still
        // passes.
        if (3 != (seen & 3)) {
            SerialHelper.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // throw null ends this branch so the final fields need no assignment on it; if the
            // helper returned, a NullPointerException would follow.
            throw null;
        }
        this.date = date;
        this.time = time;
    }

    /**
     * No null checks here, so either part may be null, for example a deadline with a date and no
     * time.
     */
    public TaskDeadline(LocalDate date, LocalTime time) {
        this.date = date;
        this.time = time;
    }

    public final LocalTime getTime() {
        return time;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskDeadline)) {
            return false;
        }
        TaskDeadline taskDeadline = (TaskDeadline) other;
        LocalDate otherDate = taskDeadline.date;
        if (!Intrinsics.areEqual(this.date, otherDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(time, taskDeadline.time)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        LocalDate date = this.date;
        // Computes 31 * hash(date) + hash(time), using 0 for a null part, over the same two fields
        // that equals compares.
        int result = (date == null ? 0 : date.hashCode()) * 31;
        LocalTime time = this.time;
        return result + (time != null ? time.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TaskDeadline(date=" + date + ", time=" + time + ")";
    }

    @Serializable
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Both elements are marked non-optional, so their keys must appear in input even when
            // the value is null.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.rallevo.core.TaskDeadline", INSTANCE, 2);
            generatedDescriptor.addElement("date", false);
            generatedDescriptor.addElement("time", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final TaskDeadline deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            LocalDate date = null;
            int reading = 1;
            int seen = 0;
            LocalTime time = null;
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                // -1 ends the loop, index 1 decodes time, index 0 decodes date, and any other
                // index throws. Each branch sets bit 1 << index in seen.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        time = (LocalTime) composite.decodeNullableSerializableElement(descriptor, 1, LocalTimeSerializer.INSTANCE, time);
                        seen |= 2;
                        continue;
                    }
                    date = (LocalDate) composite.decodeNullableSerializableElement(descriptor, 0, LocalDateSerializer.INSTANCE, date);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            composite.endStructure(descriptor);
            return new TaskDeadline(seen, date, time);
        }

        public final void serialize(Encoder encoder, TaskDeadline value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = new CompositeEncoder(encoder.beginStructure(descriptor));
            // Both parts are written with no default check, so null parts appear explicitly in the
            // output. That keeps the required-field check in the constructor satisfied when the
            // output is decoded again.
            output.encodeNullableSerializableElement(descriptor, 0, LocalDateSerializer.INSTANCE, value.date);
            output.encodeNullableSerializableElement(descriptor, 1, LocalTimeSerializer.INSTANCE, value.time);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (TaskDeadline) o);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Nullable wrappers in descriptor order, matching the nullable decode and encode
            // calls.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(LocalDateSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LocalTimeSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerialHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
