/*
 * One activity's entry for a single date, measured against a timing rule, as a PlanItem. Its
 * timing results all come from resolveSlot, which assesses the actual value against the rule.
 * Without an actual value, each of those results is null and the score is 0.0. getStatusCode,
 * getDeviation and completed only forward to getSlotKind, getSlotMinutes and isOnTime. Equality
 * and hashing cover every field except the cfg alias, which holds the same config.
 */
package app.rallevo.ui2;

import app.rallevo.core.Tone;
import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.LogEntry;
import app.rallevo.core.Skip;
import app.rallevo.hash.HashCombiner;
import app.rallevo.util.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class TimedItem implements PlanItem {
    public final Activity activity;
    public final Integer actual;
    public final boolean absent;
    public final Config config;
    public final LocalDate date;
    public final LogEntry log;
    public final PhaseKind phase;
    public final Skip skip;
    public final TimingRule rule;
    public final ItemState state;
    public final Tone tone;
    /** The same value as config, under the name the entry handler reads. */
    public final Config cfg;

    /**
     * Only a, date and cfg are null-checked here. equals and hashCode treat log, actual and skip
     * as optional.
     */
    public TimedItem(Activity a, LocalDate date, Config cfg, LogEntry logEntry, TimingRule rule, Integer num, boolean z, PhaseKind phase, Skip skip, Tone tone, ItemState itemState) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(cfg, "cfg");
        this.activity = a;
        this.date = date;
        this.config = cfg;
        this.log = logEntry;
        this.rule = rule;
        this.actual = num;
        this.absent = z;
        this.phase = phase;
        this.skip = skip;
        this.tone = tone;
        this.state = itemState;
        this.cfg = cfg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedItem)) {
            return false;
        }
        TimedItem timedItem = (TimedItem) obj;
        return Intrinsics.areEqual(this.activity, timedItem.activity) && Intrinsics.areEqual(this.date, timedItem.date) && Intrinsics.areEqual(this.config, timedItem.config) && Intrinsics.areEqual(this.log, timedItem.log) && Intrinsics.areEqual(this.rule, timedItem.rule) && Intrinsics.areEqual(this.actual, timedItem.actual) && this.absent == timedItem.absent && this.phase == timedItem.phase && Intrinsics.areEqual(this.skip, timedItem.skip) && this.tone == timedItem.tone && this.state == timedItem.state;
    }

    @Override
    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public final String getKey() {
        // Joins the activity id and the date's text with "@", so one activity gets one key per
        // day.
        return this.activity.id + "@" + this.date;
    }

    @Override
    public final Tone getRange() {
        return this.tone;
    }

    @Override
    public final ItemState getStatus() {
        return this.state;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain in the equals order. log, actual and skip add 0 when null.
        int hashCode = this.activity.hashCode() * 31;
        int dateHash = CollectionUtils.hashObject(this.date, hashCode, 31);
        int hashCode2 = (this.config.hashCode() + dateHash) * 31;
        LogEntry logEntry = this.log;
        int hashCode3 = (hashCode2 + (logEntry == null ? 0 : logEntry.hashCode())) * 31;
        int hashCode4 = (this.rule.hashCode() + hashCode3) * 31;
        Integer num = this.actual;
        int absentHash = HashCombiner.mixBoolean((hashCode4 + (num == null ? 0 : num.hashCode())) * 31, 31, this.absent);
        int hashCode5 = (this.phase.hashCode() + absentHash) * 31;
        Skip skip = this.skip;
        int hashCode6 = (hashCode5 + (skip != null ? skip.hashCode() : 0)) * 31;
        int hashCode7 = (this.tone.hashCode() + hashCode6) * 31;
        return this.state.hashCode() + hashCode7;
    }

    @Override
    public final String toString() {
        return "TimedItem(a=" + this.activity + ", date=" + this.date + ", cfg=" + this.config + ", log=" + this.log + ", rule=" + this.rule + ", actual=" + this.actual + ", absent=" + this.absent + ", phase=" + this.phase + ", skip=" + this.skip + ", tone=" + this.tone + ", state=" + this.state + ")";
    }

    public final Integer getSlotMinutes() {
        TimingAssessment resolveSlot = resolveSlot();
        if (resolveSlot != null) {
            return Integer.valueOf(resolveSlot.minutes);
        }
        return null;
    }

    public final Boolean isOnTime() {
        TimingAssessment resolveSlot = resolveSlot();
        if (resolveSlot != null) {
            // Only kind 0 counts as on time; any other kind gives FALSE.
            if (resolveSlot.kind == 0) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        return null;
    }

    public final Integer getSlotKind() {
        TimingAssessment resolveSlot = resolveSlot();
        if (resolveSlot != null) {
            return Integer.valueOf(resolveSlot.kind);
        }
        return null;
    }

    @Override
    public final double getScore() {
        // Comparing with TRUE turns a null result into 0.0, the same score as a late one.
        if (Intrinsics.areEqual(isOnTime(), Boolean.TRUE)) {
            return 1.0d;
        }
        return 0.0d;
    }

    /**
     * Each call runs rule.assess again, since the result isn't cached. A caller reading several
     * timing values in a row assesses the same number more than once.
     */
    public final TimingAssessment resolveSlot() {
        Integer num = this.actual;
        if (num != null) {
            return this.rule.assess(num.intValue());
        }
        return null;
    }

    public final Integer getActualValue() {
        return this.actual;
    }

    /** Minutes outside the rule's bounds, 0 when inside; null without an actual value. */
    public final Integer getStatusCode() {
        return getSlotKind();
    }

    /** Signed minutes from the target, early below 0; null without an actual value. */
    public final Integer getDeviation() {
        return getSlotMinutes();
    }

    public final Boolean completed() {
        return isOnTime();
    }
}
