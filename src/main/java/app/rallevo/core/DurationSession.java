/*
 * Holds one activity's timer record for a day and moves it through kotlinx.serialization. The
 * nested $serializer builds a five-field descriptor in its static block. serialize writes aid,
 * day, started and monotonicStarted on every call, and writes stoppedMinutes only when needed.
 * deserialize reads fields in any order and sets one bit of seen per field. The seen constructor
 * then demands the four lowest bits and sets stoppedMinutes to null when its bit is absent.
 * activityId is not part of the format: both constructors set it from aid, and equals, hashCode
 * and toString leave it out.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import P2.D_2;
import P2.P_2;
import P2.b0_2;
import P2.d0_2;
import P2.o0_2;
import P2.t_2;

import R2.r_2;

import app.rallevo.ui2.LocalDateSerializer;

import hashing.HashCombiner;

import java.time.LocalDate;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import r2.i_2;

import util.CollectionUtils;

@Serializable
public final class DurationSession {

    /**
     * The single Companion instance; its serializer() returns $serializer.INSTANCE, the same
     * object on each call.
     */
    public static final Companion Companion = new Companion();

    /**
     * Field 0 and the first field equals compares. The public constructor passes it to i_2.e
     * before storing it.
     */
    public final String aid;
    /** The activity id under the name the backup check reads. */
    public final String activityId;

    public final LocalDate day;

    /**
     * Field 2; getStartedAt and component4 both return it.
     */
    public final long started;

    /**
     * Field 3, stored and compared alongside started, though no getter in this class returns it.
     */
    public final long monotonicStarted;

    /**
     * Field 4 and the only optional one: the seen constructor sets it to null when bit 0x10 is
     * clear, and serialize may skip it when it is null.
     */
    public final Double stoppedMinutes;

    /**
     * These positional accessors return day, started and stoppedMinutes, the same fields that
     * getSessionId, getStartedAt and getValue return.
     */
    public final LocalDate component3() {
        return this.day;
    }

    public final long component4() {
        return this.started;
    }

    public final Double component6() {
        return this.stoppedMinutes;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public DurationSession(int seen, String aid, LocalDate day, long started,
                           long monotonicStarted, Double stoppedMinutes) {
        // 15 covers bits 0 to 3 (aid, day, started, monotonicStarted). With seen 13, for example,
        // the day bit is missing and 13 & 15 is 13, so seen goes to b0_2.j with mask 15 and the
        // descriptor before any field is assigned.
        if (15 != (seen & 15)) {
            b0_2.j(seen, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.aid = aid;
        // activityId always mirrors aid; because it is derived here and not decoded, it needs no
        // slot in the descriptor.
        this.activityId = this.aid;
        this.day = day;
        this.started = started;
        this.monotonicStarted = monotonicStarted;
        // With seen 15, stoppedMinutes never arrived, so the field becomes null whatever the
        // argument holds; with seen 31 the decoded value is kept.
        if ((seen & 0x10) == 0) {
            this.stoppedMinutes = null;
        } else {
            this.stoppedMinutes = stoppedMinutes;
        }
    }

    public DurationSession(String aid, LocalDate day, long started,
                           long monotonicStarted, Double stoppedMinutes) {
        // Only aid and day go through i_2.e; the two longs and stoppedMinutes are stored as given,
        // and stoppedMinutes may be null.
        i_2.e(aid, "aid");
        i_2.e(day, "day");
        this.aid = aid;
        this.activityId = this.aid;
        this.day = day;
        this.started = started;
        this.monotonicStarted = monotonicStarted;
        this.stoppedMinutes = stoppedMinutes;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DurationSession)) {
            return false;
        }
        DurationSession other = (DurationSession) object;
        // Equality covers the five serialized fields; activityId is skipped because it always
        // holds the same value as aid.
        if (!i_2.a(this.aid, other.aid)) {
            return false;
        }
        if (!i_2.a(this.day, other.day)) {
            return false;
        }
        if (this.started != other.started) {
            return false;
        }
        if (this.monotonicStarted != other.monotonicStarted) {
            return false;
        }
        return i_2.a(this.stoppedMinutes, other.stoppedMinutes);
    }

    @Override
    public final int hashCode() {
        // The hash starts from aid's hash times 31. It folds in day, started and monotonicStarted
        // with multiplier 31 through CollectionUtils and HashCombiner, then adds the hash of
        // stoppedMinutes, or 0 when it is null.
        int result = this.aid.hashCode() * 31;
        result = HashCombiner.combineLong(HashCombiner.combineLong(CollectionUtils.addHash(this.day, result, 31), 31, this.started), 31, this.monotonicStarted);
        Double stoppedMinutes = this.stoppedMinutes;
        return result + (stoppedMinutes == null ? 0 : stoppedMinutes.hashCode());
    }

    @Override
    public final String toString() {
        return "DurationSession(aid=" + this.aid + ", day=" + this.day + ", started=" + this.started + ", monotonicStarted=" + this.monotonicStarted
                + ", stoppedMinutes=" + this.stoppedMinutes + ")";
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
            // Returns b0_2.b; DurationSession takes no type parameters.
            return b0_2.b;
        }

        public static final DurationSession.$serializer INSTANCE;
        private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            // Element serializers in descriptor order 0 to 4; only the entry for stoppedMinutes,
            // the optional field, is wrapped by a.a_2.r0.
            return new KSerializer[]{o0_2.a, LocalDateSerializer.INSTANCE, P_2.a, P_2.a, a.a_2.r0(t_2.a)};
        }

        @Override
        public final DurationSession deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
            O2.a_2 input = new O2.a_2(decoder.beginStructure(desc));
            long monotonicStarted = 0;
            LocalDate day = null;
            Double stoppedMinutes = null;
            String aid = null;
            long started = 0;
            int seen = 0;
            boolean reading = true;
            // Fields are taken in whatever order the input gives them until index -1, and any
            // index above 4 raises UnknownFieldException. A stream with all five fields leaves seen at 31; one
            // without stoppedMinutes leaves it at 15.
            while (reading) {
                int index = input.u(desc);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    stoppedMinutes = (Double) input.c(desc, 4, t_2.a, stoppedMinutes);
                                    seen |= 16;
                                } else {
                                    throw new UnknownFieldException(index);
                                }
                            } else {
                                monotonicStarted = input.y(desc, 3);
                                seen |= 8;
                            }
                        } else {
                            started = input.y(desc, 2);
                            seen |= 4;
                        }
                    } else {
                        day = (LocalDate) input.i(desc, 1, LocalDateSerializer.INSTANCE, day);
                        seen |= 2;
                    }
                } else {
                    aid = input.l(desc, 0);
                    seen |= 1;
                }
            }
            // input.z runs once the loop has seen -1, and only then is the record built. This way
            // the seen check in the constructor runs against the complete bit set.
            input.z(desc);
            return new DurationSession(seen, aid, day, started, monotonicStarted, stoppedMinutes);
        }

        public final void serialize(Encoder encoder, DurationSession durationSession) {
            i_2.e(encoder, "encoder");
            i_2.e(durationSession, "value");
            kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
            r_2 output = new r_2(encoder.beginStructure(desc));
            output.y(desc, 0, durationSession.aid);
            output.x(desc, 1, LocalDateSerializer.INSTANCE, durationSession.day);
            output.v(desc, 2, durationSession.started);
            output.v(desc, 3, durationSession.monotonicStarted);
            // stoppedMinutes is written when output.A(desc) is true or the value is non-null. A
            // skipped null decodes back to null, because its bit stays clear.
            if (output.A(desc) || durationSession.stoppedMinutes != null) {
                output.w(desc, 4, t_2.a, durationSession.stoppedMinutes);
            }
            output.z(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point: it casts and delegates to the typed serialize, so a value of
            // another class fails with ClassCastException.
            serialize(encoder, (DurationSession) value);
        }

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Five elements in the same order as the indexes used by deserialize and serialize.
            // Only stoppedMinutes is registered with true, matching the single optional bit 0x10
            // in the constructor.
            d0_2 classDescriptor = new d0_2("app.rallevo.core.DurationSession", serializer, 5);
            classDescriptor.m("aid", false);
            classDescriptor.m("day", false);
            classDescriptor.m("started", false);
            classDescriptor.m("monotonicStarted", false);
            classDescriptor.m("stoppedMinutes", true);
            descriptor = classDescriptor;
        }
    }

    /** A session is one activity's timer on one day: the day keys it. */
    public final LocalDate getSessionId() {
        return this.day;
    }

    /** When the timer started (epoch millis). */
    public final long getStartedAt() {
        return this.started;
    }

    /** The stopped length in minutes, or null while the timer runs. */
    public final Double getValue() {
        return this.stoppedMinutes;
    }
}
