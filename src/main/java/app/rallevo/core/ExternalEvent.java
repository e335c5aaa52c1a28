/*
 * Carries one calendar entry brought in from outside and turns it into an appointment Draft.
 * isValid rejects the entry if m_2.M flags key or title, if the year or length is out of range, or
 * if the zone fails to parse. toDraft builds a one-off Schedule on the event's date, plus an
 * AppointmentSpec for length, place and zone, keyed by getKey's prefixed hash of key. The nested
 * $serializer handles eight fields, of which place and zone are optional. serialize may omit those
 * two at their defaults, and the seen constructor restores "" and null when they are absent.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import P2.D_2;
import P2.K_2;
import P2.b0_2;
import P2.d0_2;
import P2.o0_2;

import R2.r_2;

import kotlin.Result.Failure;

import app.rallevo.ui2.ActivityChecks;
import app.rallevo.ui2.DraftSource;
import app.rallevo.core.Freq;
import app.rallevo.ui2.LocalDateSerializer;
import app.rallevo.ui2.LocalTimeSerializer;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import mixing.HashMix;

import r2.i_2;

import util.CollectionUtils;

import z2.m_2;

@Serializable
public final class ExternalEvent implements DraftSource {
    /**
     * Only key goes through i_2.e here; every other argument, including place and zone, is stored
     * as given with no default applied.
     */
    public ExternalEvent(String key, String title, String notes, LocalDate date, LocalTime time,
                         int minutes, String place, String zone) {
        i_2.e(key, "key");
        this.key = key;
        this.title = title;
        this.notes = notes;
        this.date = date;
        this.time = time;
        this.minutes = minutes;
        this.place = place;
        this.zone = zone;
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

        public static final ExternalEvent.$serializer INSTANCE;
        private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            // stringSerializer fills slots 0, 1, 2 and 6, and slot 7 when wrapped by a.a_2.r0.
            // Slot 4 wraps LocalTimeSerializer the same way, and slot 5 is K_2.a for minutes.
            KSerializer stringSerializer = o0_2.a;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, LocalDateSerializer.INSTANCE, a.a_2.r0(LocalTimeSerializer.INSTANCE), K_2.a, stringSerializer, a.a_2.r0(stringSerializer)};
        }

        @Override
        public final ExternalEvent deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
            O2.a_2 input = new O2.a_2(decoder.beginStructure(desc));
            String key = null;
            LocalDate date = null;
            LocalTime time = null;
            String title = null;
            String notes = null;
            String place = null;
            String zone = null;
            int minutes = 0;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = input.u(desc);
                // Fields may arrive in any order; index -1 ends the loop and an unknown index
                // raises UnknownFieldException. A record with all eight fields leaves seen at 255.
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        key = input.l(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        title = input.l(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        notes = input.l(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        date = (LocalDate) input.i(desc, 3, LocalDateSerializer.INSTANCE, date);
                        seen |= 8;
                        break;
                    case 4:
                        time = (LocalTime) input.c(desc, 4, LocalTimeSerializer.INSTANCE, time);
                        seen |= 16;
                        break;
                    case 5:
                        minutes = input.n(desc, 5);
                        seen |= 32;
                        break;
                    case 6:
                        place = input.l(desc, 6);
                        seen |= 64;
                        break;
                    case 7:
                        zone = (String) input.c(desc, 7, o0_2.a, zone);
                        seen |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.z(desc);
            // The seen mask goes to the constructor, which checks the low six bits and defaults
            // place and zone from bits 0x40 and 0x80.
            return new ExternalEvent(seen, key, title, notes, date, time, minutes, place, zone);
        }

        public final void serialize(Encoder encoder, ExternalEvent externalEvent) {
            i_2.e(encoder, "encoder");
            i_2.e(externalEvent, "value");
            kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
            r_2 output = new r_2(encoder.beginStructure(desc));
            output.y(desc, 0, externalEvent.key);
            output.y(desc, 1, externalEvent.title);
            output.y(desc, 2, externalEvent.notes);
            output.x(desc, 3, LocalDateSerializer.INSTANCE, externalEvent.date);
            // time is written on every call, through output.w like zone, while the other required
            // fields use y, x and u.
            output.w(desc, 4, LocalTimeSerializer.INSTANCE, externalEvent.time);
            output.u(5, externalEvent.minutes, desc);
            // place is skipped only when output.A(desc) is false and place equals "". Decoding
            // then finds no bit 0x40 and restores "", so the value survives the round trip. zone
            // follows the same pattern with null.
            if (output.A(desc) || !i_2.a(externalEvent.place, "")) {
                output.y(desc, 6, externalEvent.place);
            }
            if (output.A(desc) || externalEvent.zone != null) {
                output.w(desc, 7, o0_2.a, externalEvent.zone);
            }
            output.z(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ExternalEvent) value);
        }

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Eight elements in index order. Only place and zone are registered with true,
            // matching the mask 63 and the two default bits in the seen constructor.
            d0_2 classDescriptor = new d0_2("app.rallevo.core.ExternalEvent", serializer, 8);
            classDescriptor.m("key", false);
            classDescriptor.m("title", false);
            classDescriptor.m("notes", false);
            classDescriptor.m("date", false);
            classDescriptor.m("time", false);
            classDescriptor.m("minutes", false);
            classDescriptor.m("place", true);
            classDescriptor.m("zone", true);
            descriptor = classDescriptor;
        }
    }

    @Override
    public final String getKey() {
        // The draft key is "calendar-" followed by ScheduleUtilsKt.sha256 of key. toDraft and
        // getActivityId both use it, so they depend only on key.
        return CollectionUtils.concat("calendar-", ScheduleUtilsKt.sha256(this.key));
    }

    @Override
    public final boolean isValid() {
        // Checks run in order and the first failure returns false: m_2.M on key or title, then the
        // year, then the length, then the zone.
        if (m_2.M(this.key) || m_2.M(this.title)) {
            return false;
        }
        int year = this.date.getYear();
        // The year must be from 1900 to 2200; 2200 passes and 2201 fails.
        if (1900 <= year && year < 2201) {
            // minutes must be from 1 to 527040. With a start time, any length in that range
            // passes. Without one, 2880 passes because 2880 % 1440 is 0, while 90 fails.
            int minutes = this.minutes;
            // Without a start time the length must be whole days.
            if (1 <= minutes && minutes < 527041 && (this.time != null || minutes % 1440 == 0)) {
                String zone = this.zone;
                // A missing zone is accepted outright; only a zone that is present has to parse.
                if (zone == null) {
                    return true;
                }
                Object parsed;
                // Any Throwable from ZoneId.of, such as for an unknown region id, is caught and
                // passed to ActivityChecks.toFailure, so the Failure check below decides the result
                // instead of an exception.
                try {
                    parsed = ZoneId.of(zone);
                } catch (Throwable error) {
                    parsed = ActivityChecks.toFailure(error);
                }
                return !(parsed instanceof Failure);
            }
        }
        return false;
    }

    @Override
    public final Draft toDraft(Activity activity) {
        String draftKey = getKey();
        ActivityType activityType = ActivityType.APPOINTMENT;
        // Title, notes and place each pass through m_2.c0 and toString before going into the
        // draft; the stored fields are left unchanged.
        String cleanTitle = m_2.c0(this.title).toString();
        String cleanNotes = m_2.c0(this.notes).toString();
        LocalDate localDate = this.date;
        // A Freq.ONCE schedule, with the event's date passed in both date positions.
        Schedule schedule = new Schedule(Freq.ONCE, 0, null, null, localDate, localDate, null, false, null, null, null, 1998);
        AppointmentPlan appointmentPlan = new AppointmentPlan(this.zone, 506);
        AppointmentSpec appointmentSpec = new AppointmentSpec(this.minutes, m_2.c0(this.place).toString(), appointmentPlan);
        // this.time goes into Config beside the schedule and may be null; toDraft does not call
        // isValid itself.
        Config config = new Config(null, schedule, this.time, null, null, null, appointmentSpec, null, null, null, null, null, 4025);
        // activity may be null: categoryId, the icon and the color then become null, and important
        // becomes false. The activity reference itself is passed through as is.
        return new Draft(draftKey, activityType, cleanTitle, cleanNotes, activity != null ? activity.categoryId : null, activity != null ? activity.important : false, this.date, null, config, null, 0.0d, null, null, null, activity != null ? activity.appearanceIcon : null, activity != null ? activity.appearanceColor : null, activity, false, 294528);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ExternalEvent)) {
            return false;
        }
        ExternalEvent externalEvent = (ExternalEvent) object;
        // Each of the eight stored fields is compared in the serializer's index order, and the
        // first mismatch returns false.
        if (!i_2.a(this.key, externalEvent.key)) {
            return false;
        }
        if (!i_2.a(this.title, externalEvent.title)) {
            return false;
        }
        if (!i_2.a(this.notes, externalEvent.notes)) {
            return false;
        }
        if (!i_2.a(this.date, externalEvent.date)) {
            return false;
        }
        if (!i_2.a(this.time, externalEvent.time)) {
            return false;
        }
        if (this.minutes != externalEvent.minutes) {
            return false;
        }
        return i_2.a(this.place, externalEvent.place) && i_2.a(this.zone, externalEvent.zone);
    }

    @Override
    public final int hashCode() {
        // Each field folds in with multiplier 31; a null time or zone contributes 0 to its term.
        int result = this.key.hashCode() * 31;
        result = CollectionUtils.addStringHash(this.title, result, 31);
        result = CollectionUtils.addStringHash(this.notes, result, 31);
        result = CollectionUtils.addHash(this.date, result, 31);
        LocalTime localTime = this.time;
        result = (result + (localTime == null ? 0 : localTime.hashCode())) * 31;
        result = HashMix.mixInt(this.minutes, result, 31);
        result = CollectionUtils.addStringHash(this.place, result, 31);
        String zone = this.zone;
        return result + (zone != null ? zone.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String key = this.key;
        String title = this.title;
        String notes = this.notes;
        LocalDate date = this.date;
        LocalTime time = this.time;
        int minutes = this.minutes;
        String place = this.place;
        String zone = this.zone;
        return "ExternalEvent(key=" + key + ", title=" + title + ", notes=" + notes + ", date=" + date + ", time=" + time + ", minutes=" + minutes + ", place=" + place + ", zone=" + zone + ")";
    }

    /**
     * The raw external identifier; it is hashed for getKey, but it is serialized and compared as
     * is.
     */
    public final String key;
    public final String notes;
    public final LocalDate date;
    public final LocalTime time;
    /**
     * The event length in minutes; isValid accepts 1 to 527040.
     */
    public final int minutes;
    /**
     * Defaults to "" when absent from decoded input.
     */
    public final String place;
    /**
     * Optional region id; isValid parses it with ZoneId.of, and toDraft hands it to
     * AppointmentPlan.
     */
    public final String zone;

    // Used by the serializer; each bit of seen marks a decoded field.
    public ExternalEvent(int seen, String key, String title, String notes, LocalDate date, LocalTime time,
                         int minutes, String place, String zone) {
        // 63 covers bits 0 to 5 (key through minutes). A record without time has seen 239, and 239
        // & 63 is 47, so b0_2.j receives seen, 63 and the descriptor.
        if (63 != (seen & 63)) {
            b0_2.j(seen, 63, ExternalEvent.$serializer.INSTANCE.getDescriptor());
        }
        this.key = key;
        this.title = title;
        this.notes = notes;
        this.date = date;
        this.time = time;
        this.minutes = minutes;
        // place and zone take their defaults only when their bits are clear; a decoded empty
        // string or null is kept as decoded.
        if ((seen & 0x40) == 0) {
            this.place = "";
        } else {
            this.place = place;
        }
        if ((seen & 0x80) == 0) {
            this.zone = null;
        } else {
            this.zone = zone;
        }
    }

    public final String title;

    public static final ExternalEvent.Companion Companion;

    static {
        // Companion is created in a static block when the class loads; its serializer() returns
        // $serializer.INSTANCE.
        ExternalEvent.Companion valueCompanion = new ExternalEvent.Companion();
        Companion = valueCompanion;
    }

    /** A valid event stands for one imported activity (isValid), under the name the backup check reads. */
    public final boolean isLinked() {
        return isValid();
    }

    /** The id of the activity imported from this event (its key). */
    public final String getActivityId() {
        return getKey();
    }
}
