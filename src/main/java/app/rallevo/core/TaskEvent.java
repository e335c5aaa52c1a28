/*
 * Holds one immutable timestamped task event and the calendar day it falls on, and converts it to
 * and from kotlinx.serialization form. An event is an action at a millisecond instant, with an
 * optional note, completion id and step id. The public constructor always derives day from
 * atMillis in the system default zone. The field-mask constructor used by $serializer.deserialize
 * instead accepts a decoded day and fills absent optional fields with defaults. $serializer omits
 * optional fields equal to those defaults when writing, and the mask constructor restores them
 * when reading, so both sides must agree on each default.
 */
package app.rallevo.core;

import util.CollectionUtils;

import P2.D_2;
import P2.P_2;
import P2.b0_2;
import P2.d0_2;
import P2.o0_2;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import R2.r_2;

import app.rallevo.ui2.LocalDateSerializer;

import java.time.LocalDate;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import r2.i_2;

@Serializable
public final class TaskEvent {
    public final long atMillis;
    public final TaskAction action;
    public final String note;
    public final String completionId;
    public final LocalDate day;
    public final String stepId;

    /**
     * The int mask selects defaults: bit 4 replaces note with "", bit 8 nulls completionId and bit
     * 32 nulls stepId, and other bits are ignored. For example, mask 40 (8 | 32) keeps the given
     * note but drops both ids.
     */
    public TaskEvent(long atMillis, TaskAction action, String note, String completionId, String stepId, int i) {
        if ((i & 4) != 0) {
            note = "";
        }
        // day is the local date of atMillis in the JVM's default zone. atMillis 0 gives 1970-01-01
        // in UTC but 1969-12-31 in a zone behind UTC, so events built on differently configured
        // machines can carry different days.
        LocalDate day = java.time.Instant.ofEpochMilli(atMillis).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        i_2.e(note, "note");
        i_2.e(day, "day");
        this.atMillis = atMillis;
        this.action = action;
        this.note = note;
        this.completionId = (i & 8) != 0 ? null : completionId;
        this.day = day;
        this.stepId = (i & 32) != 0 ? null : stepId;
    }

    /**
     * Only index 1, the action, takes its serializer from here, from TaskAction's companion. The
     * null slots belong to fields whose serializers the encode and decode methods name directly.
     */
    public static final KSerializer[] argSerializers = {null, TaskAction.Companion.serializer(), null, null, null, null};

    // Deserialization constructor; the bits of i mark which fields were present.
    public TaskEvent(int i, long atMillis, TaskAction action, String note, String completionId, LocalDate day, String stepId) {
        // Bits 1 and 2 (at and action) must both be set, so 3 is the minimum mask. Mask 2, for
        // instance, lacks at, goes to b0_2.j, and construction never completes.
        if (3 != (i & 3)) {
            b0_2.j(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.atMillis = atMillis;
        this.action = action;
        if ((i & 4) == 0) {
            this.note = "";
        } else {
            this.note = note;
        }
        if ((i & 8) == 0) {
            this.completionId = null;
        } else {
            this.completionId = completionId;
        }
        // A decoded day is kept even if it does not match atMillis. Only an absent day is
        // recomputed, using the decoding machine's default zone.
        if ((i & 16) == 0) {
            this.day = java.time.Instant.ofEpochMilli(atMillis).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        } else {
            this.day = day;
        }
        if ((i & 32) == 0) {
            this.stepId = null;
        } else {
            this.stepId = stepId;
        }
    }

    public final TaskAction getAction() {
        return this.action;
    }

    /**
     * All six fields take part, day included, so two events with equal atMillis can differ when
     * one carries a decoded day that is not the date derived from its instant.
     */
    public final boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (!(otherObj instanceof TaskEvent)) {
            return false;
        }
        TaskEvent other = (TaskEvent) otherObj;
        long otherAt = other.atMillis;
        long at = this.atMillis;
        if (at != otherAt) {
            return false;
        }
        if (this.action != other.action) {
            return false;
        }
        if (!i_2.a(this.note, other.note)) {
            return false;
        }
        if (!i_2.a(this.completionId, other.completionId)) {
            return false;
        }
        if (!i_2.a(this.day, other.day)) {
            return false;
        }
        if (!i_2.a(this.stepId, other.stepId)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 between them; null
     * completionId and stepId add 0.
     */
    public final int hashCode() {
        int atHash = Long.hashCode(this.atMillis) * 31;
        int actionHash = (this.action.hashCode() + atHash) * 31;
        int noteHash = CollectionUtils.addStringHash(this.note, actionHash, 31);
        String str = this.completionId;
        int dayHash = CollectionUtils.addObjectHash(this.day, (noteHash + (str == null ? 0 : str.hashCode())) * 31, 31);
        String str2 = this.stepId;
        return dayHash + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        return "TaskEvent(at=" + this.atMillis + ", action=" + this.action + ", note=" + this.note + ", completionId=" + this.completionId + ", day=" + this.day + ", stepId=" + this.stepId + ")";
    }

    @d2.c_2
    public static final class $serializer implements D_2 {

        public static final $serializer INSTANCE;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Registers the wire names in constructor index order, with atMillis appearing as
            // "at". The first two get false and the rest true, matching the mask 3 the field-mask
            // constructor requires.
            d0_2 generatedDescriptor = new d0_2("app.rallevo.core.TaskEvent", serializer, 6);
            generatedDescriptor.m("at", false);
            generatedDescriptor.m("action", false);
            generatedDescriptor.m("note", true);
            generatedDescriptor.m("completionId", true);
            generatedDescriptor.m("day", true);
            generatedDescriptor.m("stepId", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }


        public final KSerializer[] childSerializers() {
            KSerializer actionSerializer = TaskEvent.argSerializers[1];
            KSerializer stringSerializer = o0_2.a;
            return new KSerializer[]{P_2.a, actionSerializer, stringSerializer, a.a_2.r0(stringSerializer), LocalDateSerializer.INSTANCE, a.a_2.r0(stringSerializer)};
        }


        public final KSerializer[] typeParametersSerializers() {
            return b0_2.b;
        }

        private static final SerialDescriptor descriptor;

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }


        public final TaskEvent deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            O2.a_2 compositeDecoder = new O2.a_2(decoder.beginStructure(serialDescriptor));
            KSerializer[] serializers = TaskEvent.argSerializers;
            String str = null;
            int i = 0;
            LocalDate localDate = null;
            String str2 = null;
            String str3 = null;
            TaskAction eventType = null;
            long at = 0;
            boolean reading = true;
            // Each element read sets bit 1 << index in i, so a stream with at, action and stepId
            // yields 1 | 2 | 32 = 35. Index -1 ends the loop, and any other unexpected index
            // throws UnknownFieldException.
            while (reading) {
                int index = compositeDecoder.u(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        at = compositeDecoder.y(serialDescriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        eventType = (TaskAction) compositeDecoder.i(serialDescriptor, 1, serializers[1], eventType);
                        i |= 2;
                        break;
                    case 2:
                        str3 = compositeDecoder.l(serialDescriptor, 2);
                        i |= 4;
                        break;
                    case 3:
                        str2 = (String) compositeDecoder.c(serialDescriptor, 3, o0_2.a, str2);
                        i |= 8;
                        break;
                    case 4:
                        localDate = (LocalDate) compositeDecoder.i(serialDescriptor, 4, LocalDateSerializer.INSTANCE, localDate);
                        i |= 16;
                        break;
                    case 5:
                        str = (String) compositeDecoder.c(serialDescriptor, 5, o0_2.a, str);
                        i |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.z(serialDescriptor);
            return new TaskEvent(i, at, eventType, str3, str2, localDate, str);
        }


        public final void serialize(Encoder encoder, TaskEvent value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            r_2 compositeEncoder = new r_2(encoder.beginStructure(serialDescriptor));
            long at = value.atMillis;
            // at and action are always written, since the reading side has no defaults for them.
            compositeEncoder.v(serialDescriptor, 0, at);
            KSerializer[] serializers = TaskEvent.argSerializers;
            compositeEncoder.x(serialDescriptor, 1, serializers[1], value.action);
            // note is skipped when it equals "", the value restored when bit 4 is missing, unless
            // compositeEncoder.A(descriptor) returns true. The later optional fields follow the
            // same pattern.
            if (compositeEncoder.A(serialDescriptor) || !i_2.a(value.note, "")) {
                compositeEncoder.y(serialDescriptor, 2, value.note);
            }
            if (compositeEncoder.A(serialDescriptor) || value.completionId != null) {
                compositeEncoder.w(serialDescriptor, 3, o0_2.a, value.completionId);
            }
            // day is omitted when it equals the date recomputed from at in this machine's zone; a
            // reader then recomputes it from at in its own default zone.
            if (compositeEncoder.A(serialDescriptor) || !i_2.a(value.day, java.time.Instant.ofEpochMilli(at).atZone(java.time.ZoneId.systemDefault()).toLocalDate())) {
                compositeEncoder.x(serialDescriptor, 4, LocalDateSerializer.INSTANCE, value.day);
            }
            if (compositeEncoder.A(serialDescriptor) || value.stepId != null) {
                compositeEncoder.w(serialDescriptor, 5, o0_2.a, value.stepId);
            }
            compositeEncoder.z(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TaskEvent) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return TaskEvent.$serializer.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion();
}
