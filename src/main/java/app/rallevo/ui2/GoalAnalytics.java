/*
 * Holds one goal's analytics as an immutable value: trend points, per-name contributions, counts
 * of recorded days and of empty work days, and an optional best day. The constructor stores these
 * five values and then copies the two day counts into second fields under other names. Equality,
 * hashing and text use only the five primary values.
 */
package app.rallevo.ui2;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Aggregated analytics for one goal: its points, contributions, recorded and empty work days,
 * and the best day (may be null).
 */
public final class GoalAnalytics {
    public final ArrayList<TrendPoint> points;
    /**
     * Insertion order is kept for readers that iterate, but map equality ignores order, so the
     * same entries in another order still compare equal.
     */
    public final LinkedHashMap<String, Double> contributions;
    public final int recordedDays;
    public final int emptyWorkDays;
    /** The day counts under the names the goal section reads. */
    public final int daysWithRecords;
    /**
     * Mirrors emptyWorkDays in the same way that daysWithRecords mirrors recordedDays.
     */
    public final int workdaysWithoutRecords;
    /**
     * A raw Pair that may be null; its element types are not fixed here.
     */
    public final Pair bestDay;

    /**
     * The collections are stored by reference, not copied.
     */
    public GoalAnalytics(ArrayList<TrendPoint> points, LinkedHashMap<String, Double> contributions, int recordedDays, int emptyWorkDays, Pair bestDay) {
        this.points = points; this.contributions = contributions; this.recordedDays = recordedDays; this.emptyWorkDays = emptyWorkDays; this.bestDay = bestDay;
        // The copies are read from the fields just assigned, so each alias always equals its
        // source.
        this.daysWithRecords = this.recordedDays;
        this.workdaysWithoutRecords = this.emptyWorkDays;
    }

    /**
     * The two alias fields are left out because they repeat recordedDays and emptyWorkDays. A null
     * bestDay is compared with Objects.equals.
     */
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof GoalAnalytics)) return false; if (!points.equals(((GoalAnalytics) o).points)) return false; if (!contributions.equals(((GoalAnalytics) o).contributions)) return false; if (recordedDays != ((GoalAnalytics) o).recordedDays) return false; if (emptyWorkDays != ((GoalAnalytics) o).emptyWorkDays) return false; if (!Objects.equals(bestDay, ((GoalAnalytics) o).bestDay)) return false; return true; }
    /**
     * A null bestDay adds 0, matching the null handling in equals.
     */
    @Override public int hashCode() { int r = points.hashCode(); r = 31 * r + contributions.hashCode(); r = 31 * r + Integer.hashCode(recordedDays); r = 31 * r + Integer.hashCode(emptyWorkDays); r = 31 * r + ((bestDay == null) ? 0 : bestDay.hashCode()); return r; }
    @Override public String toString() { return "GoalAnalytics(points=" + points + ", contributions=" + contributions + ", recordedDays=" + recordedDays + ", emptyWorkDays=" + emptyWorkDays + ", bestDay=" + bestDay + ")"; }

}
