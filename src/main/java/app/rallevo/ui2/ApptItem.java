/*
 * One scheduled appointment occurrence for an activity, with its optional mark, display tone and
 * state, as one kind of PlanItem. Timing facts are derived on demand from the mark's attendance.
 * getDurationMinutes uses the start and end instants, getDelayMinutes compares the arrival with
 * the occurrence start, and getSlot turns that delay into a timing assessment. Whether the item
 * counts at all comes from the config's trackAttendance flag, which isTracked, getScore and
 * getSlot all read. Equality and hashing cover every field except the appointment alias, which
 * holds the same activity.
 */
package app.rallevo.ui2;

import app.rallevo.core.MarkStatus;
import app.rallevo.core.TimeMode;
import app.rallevo.core.Tone;
import app.rallevo.core.Activity;
import app.rallevo.core.Attendance;
import app.rallevo.core.Config;
import app.rallevo.core.Mark;
import app.rallevo.core.TimingSpec;
import app.rallevo.hash.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalTime;

public final class ApptItem implements PlanItem {
    public final Activity activity;
    public final Config config;
    public final boolean inProgress;
    public final Mark mark;
    public final ApptOccurrence occurrence;
    public final ItemState state;
    public final Tone tone;
    /** The activity, under the name the row keys read. */
    public final Activity appointment;

    public ApptItem(Activity a, ApptOccurrence occurrence, Config cfg, Mark mark, boolean z, Tone tone, ItemState state) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(occurrence, "occurrence");
        Intrinsics.checkNotNullParameter(cfg, "cfg");
        Intrinsics.checkNotNullParameter(tone, "tone");
        Intrinsics.checkNotNullParameter(state, "state");
        this.activity = a;
        this.occurrence = occurrence;
        this.config = cfg;
        this.mark = mark;
        this.inProgress = z;
        this.tone = tone;
        this.state = state;
        this.appointment = a;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApptItem)) {
            return false;
        }
        ApptItem apptItem = (ApptItem) obj;
        return Intrinsics.areEqual(this.activity, apptItem.activity) && Intrinsics.areEqual(this.occurrence, apptItem.occurrence) && Intrinsics.areEqual(this.config, apptItem.config) && Intrinsics.areEqual(this.mark, apptItem.mark) && this.inProgress == apptItem.inProgress && this.tone == apptItem.tone && this.state == apptItem.state;
    }

    @Override
    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * Returns null unless there is an attendance with both startedAt and endedAt. The millisecond
     * difference is divided by 60000.0 without rounding: a start of 0 and an end of 5,400,000 give
     * 90.0. An end before the start gives a negative value.
     */
    public final Double getDurationMinutes() {
        Attendance attendance = getAttendance();
        if (attendance != null) {
            Number number = attendance.startedAt;
            if (number != null) {
                long longValue = number.longValue();
                Number number2 = attendance.endedAt;
                if (number2 != null) {
                    return Double.valueOf((number2.longValue() - longValue) / 60000.0d);
                }
            }
        }
        return null;
    }

    @Override
    public final Tone getRange() {
        return this.tone;
    }

    /**
     * Scores 1.0 only for a DONE item whose config tracks attendance. A DONE item under an
     * untracked config scores 0.0.
     */
    @Override
    public final double getScore() {
        return this.state == ItemState.DONE && isTracked() ? 1.0d : 0.0d;
    }

    @Override
    public final ItemState getStatus() {
        return this.state;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain in the same field order as equals. A null mark adds 0.
        int hashCode = this.activity.hashCode() * 31;
        int hashCode2 = (this.occurrence.hashCode() + hashCode) * 31;
        int hashCode3 = (this.config.hashCode() + hashCode2) * 31;
        Mark mark = this.mark;
        int inProgressHash = HashCombiner.mixBoolean((hashCode3 + (mark == null ? 0 : mark.hashCode())) * 31, 31, this.inProgress);
        int hashCode4 = (this.tone.hashCode() + inProgressHash) * 31;
        return this.state.hashCode() + hashCode4;
    }

    public final boolean isTracked() {
        return this.config.appointmentSpec.plan.trackAttendance;
    }

    @Override
    public final String toString() {
        return "ApptItem(a=" + this.activity + ", occurrence=" + this.occurrence + ", cfg=" + this.config + ", mark=" + this.mark + ", inProgress=" + this.inProgress + ", tone=" + this.tone + ", state=" + this.state + ")";
    }

    /**
     * Joins the activity id and the occurrence origin with "@", so items for the same activity
     * differ only by origin.
     */
    @Override
    public final String getKey() {
        return this.activity.id + "@" + this.occurrence.origin;
    }

    /**
     * Returns null when there is no delay (no attendance or no arrival time), when attendance
     * isn't tracked, when the mark's status isn't ATTENDED, or when the occurrence is untimed.
     */
    public final TimingAssessment getSlot() {
        Integer delayMinutes = getDelayMinutes();
        if (delayMinutes != null) {
            int intValue = delayMinutes.intValue();
            Config config = this.config;
            ApptOccurrence occurrence = this.occurrence;
            Mark mark = this.mark;
            // only attended, timed occurrences are assessed against their scheduled time
            if (config.appointmentSpec.plan.trackAttendance && (mark != null ? mark.status : null) == MarkStatus.ATTENDED && !occurrence.isUntimed()) {
                // The config is copied with its timing spec switched to TimeMode.AT before the
                // rule is computed. The occurrence's own time is then the reference, whatever mode
                // the stored config uses.
                Config timingConfig = Config.copy(config, null, null, null, null, TimingSpec.copy$default(config.timing, TimeMode.AT, 510), null, null, null, 3967);
                LocalTime time = occurrence.time;
                // checkNotNull throws if the occurrence has no time. The isUntimed test above runs
                // before this point.
                Intrinsics.checkNotNull(time);
                TimingRule computeTiming = UtilsKt.computeTiming(timingConfig, time);
                // The delay is added to the rule's target, so arriving 5 minutes late against a
                // target T is assessed as T + 5.
                return computeTiming.assess(computeTiming.target + intValue);
            }
            return null;
        }
        return null;
    }

    /**
     * The millisecond difference is divided by 60000 in long arithmetic, which truncates toward
     * zero, and the result is cast to int. Arriving 90 seconds after the start gives 1; arriving
     * 30 seconds early gives 0, not -1.
     */
    public final Integer getDelayMinutes() {
        Attendance attendance = getAttendance();
        if (attendance != null) {
            Number number = attendance.arrivedAt;
            if (number != null) {
                return Integer.valueOf((int) ((number.longValue() - this.occurrence.getStartMillis()) / 60000));
            }
            return null;
        }
        return null;
    }

    /**
     * The attendance lives on the mark. A null mark means no attendance, so every derived timing
     * value is null.
     */
    public final Attendance getAttendance() {
        Mark mark = this.mark;
        if (mark != null) {
            return mark.attendance;
        }
        return null;
    }
}
