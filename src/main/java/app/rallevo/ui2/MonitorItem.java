/*
 * Immutable record of one activity's monitoring outcome over a range from start to end, holding
 * its amount, three day counts, bounds, deviation, result, phase, breach flag, state, tone and
 * readings. As a PlanItem it reports a score based on result, its state as status, its tone as
 * range, and a key made from the activity id and start. equals, hashCode and toString cover every
 * field except success.
 */
package app.rallevo.ui2;

import app.rallevo.core.Tone;
import app.rallevo.core.Activity;
import app.rallevo.core.Config;

import app.rallevo.ui2.combining.HashCombiner;
import app.rallevo.ui2.hashing.DoubleHasher;
import app.rallevo.ui2.numeric.IntHasher;

import r2.i_2;

import java.time.LocalDate;
import java.util.ArrayList;

public final class MonitorItem implements PlanItem {
    public final Activity activity;
    public final LocalDate end;
    public final Config cfg;
    public final Double amount;
    public final int recordedDays;
    public final int expectedDays;
    public final int coveredDays;
    public final MonitorBounds bounds;
    public final Double deviation;
    public final Boolean result;
    /** The result, under the name the summary rows read. */
    public final Boolean success;
    public final PhaseKind phase;
    public final boolean breach;
    public final ItemState state;
    public final Tone tone;
    public final ArrayList readings;
    public final LocalDate start;

    /**
     * readings is stored as given, with no copy, so later changes to that list show up in equals
     * and hashCode.
     */
    public MonitorItem(Activity activity, LocalDate start, LocalDate end, Config cfg, Double amount, int recordedDays, int expectedDays, int coveredDays, MonitorBounds bounds, Double deviation, Boolean result, PhaseKind phase, boolean breach, ItemState state, Tone tone, ArrayList readings) {
        i_2.e(activity, "a");
        i_2.e(start, "start");
        i_2.e(end, "end");
        this.activity = activity;
        this.start = start;
        this.end = end;
        this.cfg = cfg;
        this.amount = amount;
        this.recordedDays = recordedDays;
        this.expectedDays = expectedDays;
        this.coveredDays = coveredDays;
        this.bounds = bounds;
        this.deviation = deviation;
        this.result = result;
        // Set after result, so success always holds the same value and is left out of equals and
        // hashCode.
        this.success = this.result;
        this.phase = phase;
        this.breach = breach;
        this.state = state;
        this.tone = tone;
        this.readings = readings;
    }

    @Override // app.rallevo.ui2.ReportItem
    public final double getScore() {
        Boolean bool = Boolean.TRUE;
        return i_2.a(this.result, bool) ? 1.0d : 0.0d;
    }

    @Override // app.rallevo.ui2.ReportItem
    public final ItemState getStatus() {
        return this.state;
    }

    public final Double getAmount() {
        return this.amount;
    }

    @Override // app.rallevo.ui2.ReportItem
    public final Activity getActivity() {
        return this.activity;
    }

    @Override // app.rallevo.ui2.ReportItem
    public final Tone getRange() {
        return this.tone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonitorItem)) {
            return false;
        }
        MonitorItem monitorItem = (MonitorItem) obj;
        if (!i_2.a(this.activity, monitorItem.activity)) {
            return false;
        }
        if (!i_2.a(this.start, monitorItem.start)) {
            return false;
        }
        if (!i_2.a(this.end, monitorItem.end)) {
            return false;
        }
        // cfg is used directly here, as are bounds and readings below, so equals needs them to be
        // non-null. phase, state and tone are compared by identity.
        if (!this.cfg.equals(monitorItem.cfg)) {
            return false;
        }
        if (!i_2.a(this.amount, monitorItem.amount)) {
            return false;
        }
        if (this.recordedDays != monitorItem.recordedDays) {
            return false;
        }
        if (this.expectedDays != monitorItem.expectedDays) {
            return false;
        }
        if (this.coveredDays != monitorItem.coveredDays) {
            return false;
        }
        return this.bounds.equals(monitorItem.bounds) && i_2.a(this.deviation, monitorItem.deviation) && i_2.a(this.result, monitorItem.result) && this.phase == monitorItem.phase && this.breach == monitorItem.breach && this.state == monitorItem.state && this.tone == monitorItem.tone && this.readings.equals(monitorItem.readings);
    }

    @Override // app.rallevo.ui2.ReportItem
    public final String getKey() {
        // Two items for the same activity and start share a key even when their end, result or
        // readings differ; for example, activity id a1 gives a1@ followed by the start date.
        return this.activity.id + "@" + this.start;
    }

    @Override
    public final int hashCode() {
        // Folds fields in the same order as equals, using 31 at each step. A null amount,
        // deviation or result adds 0, while activity, cfg, bounds, phase, state, tone and readings
        // are used directly and must be non-null.
        int datesHash = DoubleHasher.hash(this.end, DoubleHasher.hash(this.start, this.activity.hashCode() * 31, 31), 31);
        int cfgHash = (this.cfg.hashCode() + datesHash) * 31;
        Double amount = this.amount;
        int amountHash = (cfgHash + (amount == null ? 0 : amount.hashCode())) * 31;
        int daysHash = IntHasher.hash(this.coveredDays, IntHasher.hash(this.expectedDays, IntHasher.hash(this.recordedDays, amountHash, 31), 31), 31);
        int boundsHash = (this.bounds.hashCode() + daysHash) * 31;
        Double deviation = this.deviation;
        int deviationHash = (boundsHash + (deviation == null ? 0 : deviation.hashCode())) * 31;
        Boolean result = this.result;
        return this.readings.hashCode() + ((this.tone.hashCode() + ((this.state.hashCode() + HashCombiner.hash((this.phase.hashCode() + ((deviationHash + (result != null ? result.hashCode() : 0)) * 31)) * 31, 31, this.breach)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints the activity under the label a and leaves out success.
        return "MonitorItem(a=" + this.activity + ", start=" + this.start + ", end=" + this.end + ", cfg=" + this.cfg + ", amount=" + this.amount + ", recordedDays=" + this.recordedDays + ", expectedDays=" + this.expectedDays + ", coveredDays=" + this.coveredDays + ", bounds=" + this.bounds + ", deviation=" + this.deviation + ", result=" + this.result + ", phase=" + this.phase + ", breach=" + this.breach + ", state=" + this.state + ", tone=" + this.tone + ", readings=" + this.readings + ")";
    }
}
