/*
 * Orders activities by the report row that each one's id maps to in a shared map, using the rule
 * picked by the mode given at construction. Mode 0 compares, for left then right, whether the
 * row's count is zero. Any other mode compares the counts themselves, reading right before left.
 * An id with no row in the map counts as zero.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ReportRow;

import java.util.Comparator;
import java.util.LinkedHashMap;

public final class ActivityComparator implements Comparator {
    public final int sortMode;
    public final LinkedHashMap statusByActivity;

    public ActivityComparator(LinkedHashMap linkedHashMap, int i) {
        this.sortMode = i;
        this.statusByActivity = linkedHashMap;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.sortMode) {
            case 0:
                String str = ((Activity) left).id;
                LinkedHashMap linkedHashMap = this.statusByActivity;
                ReportRow reportRow = (ReportRow) linkedHashMap.get(str);
                // A missing row yields count 0, so an activity absent from the map is treated like
                // one whose row has zero count; e.g. counts 0 and 3 give flags true and false.
                Boolean bool = (reportRow != null ? reportRow.totals.count : 0) == 0;
                ReportRow reportRow2 = (ReportRow) linkedHashMap.get(((Activity) right).id);
                return ActivityEditorScreen.compareValues(bool, (reportRow2 != null ? reportRow2.totals.count : 0) == 0);
            default:
                // Right is read first and left second, so this branch gives compareValues its
                // operands in the reverse order from mode 0.
                String str2 = ((Activity) right).id;
                LinkedHashMap linkedHashMap2 = this.statusByActivity;
                ReportRow reportRow3 = (ReportRow) linkedHashMap2.get(str2);
                Integer num = reportRow3 != null ? reportRow3.totals.count : 0;
                ReportRow reportRow4 = (ReportRow) linkedHashMap2.get(((Activity) left).id);
                return ActivityEditorScreen.compareValues(num, reportRow4 != null ? reportRow4.totals.count : 0);
        }
    }
}
