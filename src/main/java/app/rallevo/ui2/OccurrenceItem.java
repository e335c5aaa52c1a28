/*
 * Holds one activity's occurrence on one date, with its Config, required and done amounts, phase,
 * skip, tone and state, and presents it through ScheduledItem and Range. Several interface methods
 * forward to members with other names: getTitle returns the config's unit, getKind its measure,
 * getPriority the done amount and getStatus the state. isDone returns the result of isTimed, which
 * is always false. Score and weight are computed from this item by
 * ActivityEditorScreen.computeRatio and ActivityRules.weightOf, and equality and hashing cover all
 * nine constructor values.
 */
package app.rallevo.ui2;

import app.rallevo.core.Measure;
import app.rallevo.core.Tone;
import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.Skip;
import helpers.DoubleHasher;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

/** A scheduled occurrence of an activity on a given date, with its required and done amounts. */
public final class OccurrenceItem implements ScheduledItem, Range {
    public final Activity activity;
    public final LocalDate date;
    public final Config config;
    /**
     * Amount the occurrence requires; getProgress and target both return it.
     */
    public final double required;
    /** The required amount, under the name the day indicator reads. */
    public final double planned;
    public final double done;
    public final PhaseKind phase;
    public final Skip skip;
    public final Tone tone;
    public final ItemState state;

    public OccurrenceItem(Activity a, LocalDate date, Config cfg, double required, double done, PhaseKind phase, Skip skip, Tone tone, ItemState state) {
        this.activity = a;
        this.date = date;
        this.config = cfg;
        this.required = required;
        // planned is a copy of required and is left out of equals and hashCode.
        this.planned = this.required;
        this.done = done;
        this.phase = phase;
        this.skip = skip;
        this.tone = tone;
        this.state = state;
    }

    @Override
    public final double getScore() {
        return ActivityEditorScreen.computeRatio(this);
    }

    public final ItemState getMoment() {
        return this.state;
    }

    public final boolean isTimed() {
        return false;
    }

    @Override
    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public final Tone getRange() {
        return this.tone;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OccurrenceItem)) {
            return false;
        }
        OccurrenceItem other = (OccurrenceItem) o;
        if (!Intrinsics.areEqual(this.activity, other.activity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.config, other.config)) {
            return false;
        }
        // Double.compare treats two NaN amounts as equal and 0.0 and -0.0 as different, unlike ==.
        if (Double.compare(this.required, other.required) != 0) {
            return false;
        }
        if (Double.compare(this.done, other.done) != 0) {
            return false;
        }
        if (this.phase != other.phase) {
            return false;
        }
        if (!Intrinsics.areEqual(this.skip, other.skip)) {
            return false;
        }
        if (this.tone != other.tone) {
            return false;
        }
        return this.state == other.state;
    }

    @Override
    public final double getProgress() {
        return this.required;
    }

    public final String getProp() {
        // config and its measurement must be non-null, or this method and getLabel throw
        // NullPointerException.
        return this.config.measurement.unit;
    }

    @Override
    public final String getKey() {
        // The activity id, "@" and the date's ISO form from LocalDate.toString, so items of the
        // same activity on the same date share a key.
        return this.activity.id + "@" + this.date;
    }

    public final Measure getLabel() {
        return this.config.measurement.measure;
    }

    @Override
    public final int hashCode() {
        // activity, config, phase, tone and state must be non-null here; a null skip hashes as 0.
        int hash = this.activity.hashCode() * 31;
        int withDate = DoubleHasher.hashObject(this.date, hash, 31);
        int withConfig = (this.config.hashCode() + withDate) * 31;
        int withRequired = DoubleHasher.hashDouble(this.required, withConfig, 31);
        int withDone = DoubleHasher.hashDouble(this.done, withRequired, 31);
        int withPhase = (this.phase.hashCode() + withDone) * 31;
        int withSkip = (withPhase + (this.skip == null ? 0 : this.skip.hashCode())) * 31;
        int withTone = (this.tone.hashCode() + withSkip) * 31;
        return this.state.hashCode() + withTone;
    }

    public final double getDone() {
        return this.done;
    }

    @Override
    public final double getWeight() {
        return ActivityRules.weightOf(this);
    }

    @Override
    public final String toString() {
        return "OccItem(a=" + this.activity + ", date=" + this.date + ", cfg=" + this.config + ", required=" + this.required + ", done=" + this.done + ", phase=" + this.phase + ", skip=" + this.skip + ", tone=" + this.tone + ", state=" + this.state + ")";
    }

    // The required amount, the amount done and whether the occurrence reached its done state.
    @Override
    public final double target() {
        return this.required;
    }

    @Override
    public final double current() {
        return this.done;
    }

    @Override
    public final boolean isCompleted() {
        // Completion follows the state only, not whether done reaches required.
        return this.state == ItemState.DONE;
    }

    // The ScheduledItem members under their interface names.
    @Override
    public final ItemState getStatus() {
        return getMoment();
    }

    @Override
    public final boolean isDone() {
        return isTimed();
    }

    @Override
    public final String getTitle() {
        return getProp();
    }

    @Override
    public final Measure getKind() {
        return getLabel();
    }

    @Override
    public final double getPriority() {
        return getDone();
    }
}
