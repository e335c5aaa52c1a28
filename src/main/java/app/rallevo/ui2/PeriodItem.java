/*
 * Represents one goal target over a dated period as an immutable value that other code reads
 * through the ScheduledItem and Range interfaces. The full constructor stores twenty-one figures
 * and then copies nine of them into alias fields. The short constructor fills the pace-related
 * figures with zeros, nulls, false and FUTURE. Equality and hashing cover only the twenty-one
 * primary fields, and several getters expose the same stored value under different names.
 */
package app.rallevo.ui2;

import app.rallevo.core.Measure;
import app.rallevo.core.Tone;
import app.rallevo.core.Activity;
import app.rallevo.core.Target;

import java.time.LocalDate;
import java.util.Objects;

/** A goal's item over one period (start to end), with its progress and pace figures. */
public final class PeriodItem implements ScheduledItem, Range {
    /**
     * pace and spare are the only boxed figures and may be null. effectiveStart and effectiveEnd
     * are stored separately from start and end, and effectiveStart is the part of the key that
     * tells periods apart.
     */
    public final Activity a; public final Target target; public final LocalDate start, end; public final Measure measure; public final String unit; public final double required, done; public final PhaseKind phase; public final int effDays, totalDays, daysLeft; public final double expected; public final boolean behind; public final Tone tone; public final ItemState state; public final Double pace; public final Integer spare; public final int usableDays; public final LocalDate effectiveEnd, effectiveStart;
    /** The same values under the names the planner and the actions read: activity is a, goal is required, availableDays effDays, windowDays totalDays, perDay pace, daysToFinish spare, workDaysLeft usableDays, endDate the effective end and logged done. */
    public final Activity activity; public final double goal; public final int availableDays, windowDays; public final Double perDay; public final Integer daysToFinish; public final int workDaysLeft; public final LocalDate endDate; public final double logged;
    /**
     * Stores every argument unchecked; behind, expected, pace and spare are taken as given, not
     * derived here from required and done.
     */
    public PeriodItem(Activity a, Target target, LocalDate start, LocalDate end, Measure measure, String unit, double required, double done, PhaseKind phase, int effDays, int totalDays, int daysLeft, double expected, boolean behind, Tone tone, ItemState state, Double pace, Integer spare, int usableDays, LocalDate effectiveEnd, LocalDate effectiveStart) {
        this.a = a; this.target = target; this.start = start; this.end = end; this.measure = measure; this.unit = unit; this.required = required; this.done = done; this.phase = phase; this.effDays = effDays; this.totalDays = totalDays; this.daysLeft = daysLeft; this.expected = expected; this.behind = behind; this.tone = tone; this.state = state; this.pace = pace; this.spare = spare; this.usableDays = usableDays; this.effectiveEnd = effectiveEnd; this.effectiveStart = effectiveStart;
        // The aliases are set from the parameters, so each one equals its source field. A new
        // assignment to a source field alone would let the two drift apart.
        this.activity = a; this.goal = required; this.availableDays = effDays; this.windowDays = totalDays; this.perDay = pace; this.daysToFinish = spare; this.workDaysLeft = usableDays; this.endDate = effectiveEnd; this.logged = done;
    }
    public PeriodItem(Activity a, Target target, LocalDate start, LocalDate end, Measure measure, String unit, double done, int effDays, int totalDays, Tone tone, ItemState state, LocalDate effectiveEnd, LocalDate effectiveStart) {
        // For example, passing done 3.0, effDays 5 and totalDays 7 yields required 0, phase
        // FUTURE, daysLeft 0, expected 0, behind false, pace and spare null and usableDays 0, so
        // target() and getProgress return 0.
        this(a, target, start, end, measure, unit, 0, done, PhaseKind.FUTURE, effDays, totalDays, 0, 0, false, tone, state, null, null, 0, effectiveEnd, effectiveStart);
    }
    /**
     * Uses the weight the ScheduledItem interface supplies by default: what remains to do.
     */
    @Override public double getWeight() { return ActivityRules.weightOf(this); }
    /**
     * Returns the stored state; isCompleted tests this same field against DONE.
     */
    @Override public ItemState getStatus() { return state; }
    @Override public boolean isDone() { return false; }
    @Override public Activity getActivity() { return a; }
    /**
     * Maps the interface names onto the stored fields: getRange returns the tone, getKind the
     * measure and getTitle the unit text.
     */
    @Override public Tone getRange() { return tone; }
    public double getDone() { return done; }
    @Override public Measure getKind() { return measure; }
    @Override public String getTitle() { return unit; }
    public double getRequired() { return required; }
    /**
     * The score comes from ActivityEditorScreen.computeRatio rather than from a stored field.
     */
    @Override public double getScore() { return ActivityEditorScreen.computeRatio(this); }
    /**
     * Compares the twenty-one primary fields in constructor order and skips the aliases, which
     * repeat them. Doubles go through Double.compare, so NaN equals NaN while 0.0 and -0.0 differ;
     * nullable fields use Objects.equals.
     */
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof PeriodItem)) return false; if (!Objects.equals(a, ((PeriodItem) o).a)) return false; if (!Objects.equals(target, ((PeriodItem) o).target)) return false; if (!Objects.equals(start, ((PeriodItem) o).start)) return false; if (!Objects.equals(end, ((PeriodItem) o).end)) return false; if (measure != ((PeriodItem) o).measure) return false; if (!Objects.equals(unit, ((PeriodItem) o).unit)) return false; if (Double.compare(required, ((PeriodItem) o).required) != 0) return false; if (Double.compare(done, ((PeriodItem) o).done) != 0) return false; if (phase != ((PeriodItem) o).phase) return false; if (effDays != ((PeriodItem) o).effDays) return false; if (totalDays != ((PeriodItem) o).totalDays) return false; if (daysLeft != ((PeriodItem) o).daysLeft) return false; if (Double.compare(expected, ((PeriodItem) o).expected) != 0) return false; if (behind != ((PeriodItem) o).behind) return false; if (tone != ((PeriodItem) o).tone) return false; if (state != ((PeriodItem) o).state) return false; if (!Objects.equals(pace, ((PeriodItem) o).pace)) return false; if (!Objects.equals(spare, ((PeriodItem) o).spare)) return false; if (usableDays != ((PeriodItem) o).usableDays) return false; if (!Objects.equals(effectiveEnd, ((PeriodItem) o).effectiveEnd)) return false; if (!Objects.equals(effectiveStart, ((PeriodItem) o).effectiveStart)) return false; return true; }
    /** Key of the form {@code activityId#targetId@effectiveStart}. */
    @Override public String getKey() { return a.id + "#" + target.id + "@" + effectiveStart; }
    /**
     * Hashes the same twenty-one fields as equals. A null pace or spare adds 0, and
     * Double.hashCode agrees with the Double.compare tests.
     */
    @Override public int hashCode() { int r = a.hashCode(); r = 31 * r + target.hashCode(); r = 31 * r + start.hashCode(); r = 31 * r + end.hashCode(); r = 31 * r + measure.hashCode(); r = 31 * r + unit.hashCode(); r = 31 * r + Double.hashCode(required); r = 31 * r + Double.hashCode(done); r = 31 * r + phase.hashCode(); r = 31 * r + effDays; r = 31 * r + totalDays; r = 31 * r + daysLeft; r = 31 * r + Double.hashCode(expected); r = 31 * r + Boolean.hashCode(behind); r = 31 * r + tone.hashCode(); r = 31 * r + state.hashCode(); r = 31 * r + ((pace == null) ? 0 : pace.hashCode()); r = 31 * r + ((spare == null) ? 0 : spare.hashCode()); r = 31 * r + usableDays; r = 31 * r + effectiveEnd.hashCode(); r = 31 * r + effectiveStart.hashCode(); return r; }
    @Override public String toString() { return "PeriodItem(a=" + a + ", target=" + target + ", start=" + start + ", end=" + end + ", measure=" + measure + ", unit=" + unit + ", required=" + required + ", done=" + done + ", phase=" + phase + ", effDays=" + effDays + ", totalDays=" + totalDays + ", daysLeft=" + daysLeft + ", expected=" + expected + ", behind=" + behind + ", tone=" + tone + ", state=" + state + ", pace=" + pace + ", spare=" + spare + ", usableDays=" + usableDays + ", effectiveEnd=" + effectiveEnd + ", effectiveStart=" + effectiveStart + ")"; }
    /**
     * Returns the same value as target(), getRequired and the goal alias.
     */
    public double targetAmount() { return required; }
    public double doneAmount() { return done; }

    // The planned amount, the amount done and whether the period reached its done state.
    @Override public double target() { return required; }
    /**
     * Returns done, the same value as getDone, doneAmount and the logged alias.
     */
    @Override public double current() { return done; }
    /**
     * True only when state is ItemState.DONE; required and done are not consulted.
     */
    @Override public boolean isCompleted() { return state == ItemState.DONE; }

    // The required amount and the amount done, under the ItemMetrics names.
    @Override public double getProgress() { return required; }
    @Override public double getPriority() { return done; }
}
