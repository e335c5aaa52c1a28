/*
 * Records a dated goal event with a timestamp and a cancelled flag. It is serialized with
 * kotlinx.serialization as three required fields: date, at and cancelled. Both constructors copy
 * at into recordedAt and cancelled into kind, so those two fields always match their sources. The
 * copies are not in the descriptor, and equals, hashCode and toString skip them. The nested
 * $serializer reads fields in any order into a seen bit set, and the seen constructor requires all
 * three bits before assigning.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import P2.D_2;
import P2.P_2;
import P2.b0_2;
import P2.d0_2;

import R2.r_2;

import app.rallevo.ui2.LocalDateSerializer;

import hashing.HashCombiner;

import java.time.LocalDate;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import r2.i_2;

@Serializable
public final class GoalEvent {
    /**
     * Field 0; the only object field, and the one hashCode starts from.
     */
    public final LocalDate date;
    /**
     * Field 1; copied into recordedAt by both constructors.
     */
    public final long at;
    /** When the event was recorded (epoch millis), under the name the backup check reads. */
    public final long recordedAt;
    /**
     * Field 2; copied into kind by both constructors.
     */
    public final boolean cancelled;
    /** The event's kind (a cancel, or a reopen when false), under the name the backup check compares. */
    public final boolean kind;

    // Used by the serializer; each bit of seen marks a decoded field.
    public GoalEvent(int seen, LocalDate date, long at, boolean cancelled) {
        // 7 covers all three fields. A record without cancelled leaves seen at 3, and 3 & 7 is 3,
        // so seen goes to b0_2.j with mask 7 and the descriptor.
        if (7 != (seen & 7)) {
            b0_2.j(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.date = date;
        this.at = at;
        this.recordedAt = this.at;
        this.cancelled = cancelled;
        this.kind = this.cancelled;
    }

    /**
     * Unlike the public constructors of DurationSession and ExternalEvent, nothing here goes
     * through i_2.e, so date is stored as given.
     */
    public GoalEvent(LocalDate date, long at, boolean cancelled) {
        this.date = date;
        this.at = at;
        this.recordedAt = this.at;
        this.cancelled = cancelled;
        this.kind = this.cancelled;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @d2.c_2
    public static final class $serializer implements D_2 {
        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return b0_2.b;
        }

        public static final GoalEvent.$serializer INSTANCE;
        private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            // Serializers in index order: LocalDateSerializer for date, P_2.a for at and P2.f_2.a
            // for cancelled. None is wrapped, since no field is optional.
            return new KSerializer[]{LocalDateSerializer.INSTANCE, P_2.a, P2.f_2.a};
        }

        @Override
        public final GoalEvent deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
            O2.a_2 input = new O2.a_2(decoder.beginStructure(desc));
            LocalDate date = null;
            boolean cancelled = false;
            long at = 0;
            int seen = 0;
            boolean reading = true;
            // Fields may arrive in any order; -1 ends the loop and any index above 2 raises UnknownFieldException. A
            // complete record leaves seen at 7.
            while (reading) {
                int index = input.u(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    date = (LocalDate) input.i(desc, 0, LocalDateSerializer.INSTANCE, date);
                    seen |= 1;
                } else if (index == 1) {
                    at = input.y(desc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    cancelled = input.f(desc, 2);
                    seen |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.z(desc);
            return new GoalEvent(seen, date, at, cancelled);
        }

        public final void serialize(Encoder encoder, GoalEvent goalEvent) {
            i_2.e(encoder, "encoder");
            i_2.e(goalEvent, "value");
            kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
            r_2 output = new r_2(encoder.beginStructure(desc));
            // All three fields are written on every call; this serializer has no optional skip.
            output.x(desc, 0, LocalDateSerializer.INSTANCE, goalEvent.date);
            output.v(desc, 1, goalEvent.at);
            output.q(desc, 2, goalEvent.cancelled);
            output.z(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (GoalEvent) value);
        }

        private $serializer() {
        }

        static {
            GoalEvent.$serializer serializer = new GoalEvent.$serializer();
            INSTANCE = serializer;
            // Three elements, all registered with false; their order fixes the indexes 0 to 2 used
            // by deserialize and serialize.
            d0_2 classDescriptor = new d0_2("app.rallevo.core.GoalEvent", serializer, 3);
            classDescriptor.m("date", false);
            classDescriptor.m("at", false);
            classDescriptor.m("cancelled", false);
            descriptor = classDescriptor;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GoalEvent)) {
            return false;
        }
        GoalEvent goalEvent = (GoalEvent) object;
        if (!i_2.a(this.date, goalEvent.date)) {
            return false;
        }
        // Equal only when date, at and cancelled all match; recordedAt and kind need no check
        // because they copy at and cancelled.
        return this.at != goalEvent.at ? false : this.cancelled == goalEvent.cancelled;
    }

    @Override
    public final int hashCode() {
        // The hash is date's hash times 31, folded with at through HashCombiner.combineLong with
        // multiplier 31, plus Boolean.hashCode of cancelled.
        int result = HashCombiner.combineLong(this.date.hashCode() * 31, 31, this.at);
        return Boolean.hashCode(this.cancelled) + result;
    }

    @Override
    public final String toString() {
        LocalDate localDate = this.date;
        long at = this.at;
        return "GoalEvent(date=" + localDate + ", at=" + at + ", cancelled=" + this.cancelled + ")";
    }

    /**
     * A static field initialized when the class loads; its serializer() returns
     * $serializer.INSTANCE.
     */
    public static final GoalEvent.Companion Companion = new GoalEvent.Companion();
}
