/*
 * Holds one scheduled alarm as an immutable value. The main constructor rejects a null key, kind
 * or extra, and copies key, at and aid into id, time and activityId. The mask constructor swaps in
 * defaults for the optional arguments, and withTime builds a copy that fires at another time.
 * equals, hashCode and toString cover the seven constructor values.
 */
package app.rallevo.ui2;

import app.rallevo.ui2.helpers.DoubleHasher;
import java.time.LocalDate;
import java.time.LocalDateTime;
import kotlin.jvm.internal.Intrinsics;

/**
 * A scheduled alarm: its key, firing time, kind and payload.
 */
public final class Alarm {

    public final String categoryId;

    public final LocalDate date;

    public final String aid;

    public final String key;

    public final String extra;

    public final AlarmKind kind;

    public final LocalDateTime at;
    /** The key, under the name the fired-alarm store reads. */
    public final String id;
    /** When it fires and whose activity it is, under the names the recent-alerts query reads. */
    public final LocalDateTime time;
    /**
     * id, time and activityId are copies of key, at and aid, and equals and hashCode leave them
     * out.
     */
    public final String activityId;

    public Alarm(
            String key,
            LocalDateTime at,
            AlarmKind kind,
            String aid,
            LocalDate date,
            String extra,
            String categoryId
    ) {
        super();
        // Intrinsics throws here, before any field is set, when key, kind or extra is null; at,
        // aid, date and categoryId are stored as given.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(extra, "extra");
        this.key = key;
        this.at = at;
        this.kind = kind;
        this.aid = aid;
        this.date = date;
        this.extra = extra;
        this.categoryId = categoryId;
        // The aliases are set from the parameters just stored, so id, time and activityId never
        // differ from key, at and aid.
        this.id = key;
        this.time = at;
        this.activityId = aid;
    }

    /**
     * Uses defaults for the arguments whose bit is set in {@code mask}.
     */
    public Alarm(String key, LocalDateTime at, AlarmKind kind, String aid, LocalDate date, String extra, String categoryId, int mask) {
        // Only bits 0x8 to 0x40 are read, for aid, date, extra and categoryId, and key, at and
        // kind always pass through; mask 0x28, for example, gives a null aid and an empty extra
        // while date and categoryId keep their arguments.
        this(
                key, at, kind,
                (mask & 8) != 0 ? null : aid,
                (mask & 0x10) != 0 ? null : date,
                (mask & 0x20) != 0 ? "" : extra,
                (mask & 0x40) != 0 ? null : categoryId
        );
    }

    /**
     * @param alarm the alarm to re-time.
     * @param at    the new firing time.
     * @return an alarm with the same identity and payload.
     */
    public static Alarm withTime(Alarm alarm, LocalDateTime at) {
        String key2 = alarm.key;
        AlarmKind kind2 = alarm.kind;
        String aid2 = alarm.aid;
        LocalDate date2 = alarm.date;
        String extra2 = alarm.extra;
        String categoryId2 = alarm.categoryId;
        alarm.getClass();
        Intrinsics.checkNotNullParameter(key2, "key");
        Intrinsics.checkNotNullParameter(kind2, "kind");
        Intrinsics.checkNotNullParameter(extra2, "extra");
        // Every value but the firing time is carried over, and going through the main constructor
        // keeps time in step with the new at.
        return new Alarm(key2, at, kind2, aid2, date2, extra2, categoryId2);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof Alarm)) return false;
        else {
            // Fields are compared in constructor order, with kind compared by reference and the
            // rest with null-aware equality; the first mismatch returns false.
            if (!Intrinsics.areEqual(this.key, ((Alarm) other).key)) return false;
            else if (!Intrinsics.areEqual(this.at, ((Alarm) other).at)) return false;
            else if (this.kind != ((Alarm) other).kind) return false;
            else if (!Intrinsics.areEqual(this.aid, ((Alarm) other).aid)) return false;
            else if (!Intrinsics.areEqual(this.date, ((Alarm) other).date)) return false;
            else if (!Intrinsics.areEqual(this.extra, ((Alarm) other).extra)) return false;
            return Intrinsics.areEqual(this.categoryId, ((Alarm) other).categoryId);
        }
    }

    @Override
    public int hashCode() {
        // Folds the same seven values as equals, in the same order, multiplying by 31 between
        // steps; a null aid, date or categoryId adds 0, and categoryId is added last without a
        // multiply.
        int result = this.key.hashCode() * 31;
        result = (this.at.hashCode() + result) * 31;
        result = (this.kind.hashCode() + result) * 31;
        result = (result + (this.aid == null ? 0 : this.aid.hashCode())) * 31;
        result = (result + (this.date == null ? 0 : this.date.hashCode())) * 31;
        result = DoubleHasher.mixString(this.extra, result, 31);
        return result + (this.categoryId != null ? this.categoryId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Alarm" + '('
                + "key=" + this.key
                + ", at=" + this.at
                + ", kind=" + this.kind
                + ", aid=" + this.aid
                + ", date=" + this.date
                + ", extra=" + this.extra
                + ", categoryId=" + this.categoryId + ')';
    }
}
