/*
 * Sorts activities with `delegate` first and breaks only its ties by report total, largest first.
 * Totals come from ReportRow entries looked up by activity id in `totalsByActivity`. An id with no
 * row counts as 0.0.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ReportRow;

import java.util.Comparator;
import java.util.LinkedHashMap;

public final class ActivityTotalComparator implements Comparator {
    public final ActivityComparator delegate;
    public final LinkedHashMap totalsByActivity;

    public ActivityTotalComparator(ActivityComparator comparator, LinkedHashMap linkedHashMap) {
        this.delegate = comparator;
        this.totalsByActivity = linkedHashMap;
    }

    @Override
    public final int compare(Object left, Object right) {
        Activity first = (Activity) left;
        Activity second = (Activity) right;
        // A nonzero result from `delegate` decides the order, and the map is not read at all.
        int compare = this.delegate.compare(first, second);
        if (compare != 0) {
            return compare;
        }
        // Ties are ordered by total, largest first
        LinkedHashMap linkedHashMap = this.totalsByActivity;
        ReportRow secondRow = (ReportRow) linkedHashMap.get(second.id);
        Double firstTotal = null;
        // A missing row yields 0.0, so on a tie an activity without a row sorts after any activity
        // whose total is positive.
        Double secondTotal = Double.valueOf(secondRow != null ? secondRow.summary.total() : 0.0d);
        ReportRow firstRow = (ReportRow) linkedHashMap.get(first.id);
        if (firstRow != null) {
            firstTotal = Double.valueOf(firstRow.summary.total());
        }
        // The second total is passed before the first, which reverses the order. With the first at
        // 5.0 and the second at 2.0, the call is `compareNullable(2.0, 5.0)`.
        return ActivityEditorScreen.compareNullable(secondTotal, Double.valueOf(firstTotal == null ? 0.0d : firstTotal.doubleValue()));
    }
}
