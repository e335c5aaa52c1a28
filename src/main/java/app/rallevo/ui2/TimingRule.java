package app.rallevo.ui2;

import app.rallevo.core.TimeQuality;
import kotlin.NoWhenBranchMatchedException;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Objects;

/**
 * Minute-of-day timing rule: a target minute, optional nominal end, optional lower and upper
 * bounds, the closing minute of the day and the quality that decides what counts as excellent.
 */
public final class TimingRule {
    public final int target; public final Integer nominalEnd;
    public final Integer lower; public final Integer upper;
    public final int close; public final TimeQuality quality;
    /** The target and closing minutes under the names the planner reads; time is the target too. */
    public final int startMinute, endMinute, time;
    /** The closing minute counted from the day's midnight, under the name the time editor checks. */
    public final int totalMinutes;
    public TimingRule(int target, Integer nominalEnd, Integer lower, Integer upper, int close, TimeQuality quality) {
        this.target = target; this.nominalEnd = nominalEnd; this.lower = lower; this.upper = upper; this.close = close; this.quality = quality;
        this.startMinute = target; this.endMinute = close; this.time = target;
        this.totalMinutes = close;
    }

    /**
     * The minute counts from midnight of date. 90 gives 01:30 and 1440 gives midnight of the next
     * day; larger or negative values roll into other days.
     */
    public static LocalDateTime atMinuteOfDay(int minute, LocalDate date) {
        LocalDateTime plusMinutes = date.atStartOfDay().plusMinutes(minute);
        return plusMinutes;
    }

    /**
     * Assess a minute-of-day. The violation is how far the minute lies outside the known bounds;
     * a missing bound adds no penalty. Excellence is only judged when there is no violation.
     */
    public TimingAssessment assess(int minute) { 
        int ref = target; int diff = minute - ref; 
        int lowerGap = (lower != null) ? (lower - minute) : 0;
        int upperOver = (upper != null) ? (minute - upper) : 0;
        // Each gap is positive only beyond its own bound. Example: lower 450, upper 540, minute
        // 560 gives lowerGap -110, upperOver 20, violation 20.
        int knownBoundGap = Math.max(lowerGap, upperOver);
        int v = Math.max(0, knownBoundGap);
        // The branch follows Quality's ordinal, so reordering its constants changes the verdict. 0
        // is never excellent and 1 is excellent before the target. 2 is excellent after
        // nominalEnd, or after the target when that is null.
        boolean E; if (v != 0) { E = false; } else { switch (quality.ordinal()) { case 0: E = false; break; case 1: E = diff < 0; break; case 2: E = minute > ((nominalEnd != null) ? nominalEnd : ref); break; default: throw new NoWhenBranchMatchedException(); } }
        return new TimingAssessment(diff, v, E); 
    }

    /** The closing minute of the day. */
    public int getClose() { return close; }

    /**
     * Phase of {@code date} at {@code now}: FUTURE before the day starts, OPEN until the closing
     * minute, ENDED afterwards. A close of 1440 ends at the last instant of the day.
     */
    public PhaseKind phaseAt(LocalDateTime now, LocalDate date) { 
        PhaseKind status;
        // Any moment before the day starts is FUTURE, whatever the close.
        if (now.compareTo(date.atStartOfDay()) < 0) {
            status = PhaseKind.FUTURE;
        } else {
            // True keeps the day OPEN, strictly before the closing minute. With close 1440 the
            // limit is the next midnight, yet the day's last instant counts as ENDED.
            boolean closed = now.compareTo(atMinuteOfDay(close, date)) < 0 && (close != 1440 || !now.equals(date.atTime(LocalTime.MAX)));
            status = closed ? PhaseKind.OPEN : PhaseKind.ENDED;
        }
        return status;
    }

    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof TimingRule)) return false; if (target != ((TimingRule) o).target) return false; if (!Objects.equals(nominalEnd, ((TimingRule) o).nominalEnd)) return false; if (!Objects.equals(lower, ((TimingRule) o).lower)) return false; if (!Objects.equals(upper, ((TimingRule) o).upper)) return false; if (close != ((TimingRule) o).close) return false; if (quality != ((TimingRule) o).quality) return false; return true; }
    @Override public int hashCode() { int r = Integer.hashCode(target); r = 31 * r + ((nominalEnd == null) ? 0 : nominalEnd.hashCode()); r = 31 * r + ((lower == null) ? 0 : lower.hashCode()); r = 31 * r + ((upper == null) ? 0 : upper.hashCode()); r = 31 * r + Integer.hashCode(close); r = 31 * r + quality.hashCode(); return r; }
    @Override public String toString() { return "TimingRule(target=" + target + ", nominalEnd=" + nominalEnd + ", lower=" + lower + ", upper=" + upper + ", close=" + close + ", quality=" + quality + ")"; }

    /**
     * How long the window runs, in minutes: from its lower bound (the day's start without one) to
     * its upper bound (the day's close without one).
     */
    public int getMinutes() { return (upper != null ? upper : close) - (lower != null ? lower : 0); }

    /** The planner's name for assess. */
    public TimingAssessment check(int minute) { return assess(minute); }
}
