/*
 * A comparator whose kind, fixed at construction, picks what two items are ordered by. Each kind
 * casts both items to one type, so items of any other type throw ClassCastException. Every kind
 * hands the comparison itself to ActivityEditorScreen.compareNullable on the chosen keys.
 */
package app.rallevo.ui2;

import app.rallevo.core.Activity;
import app.rallevo.core.Obligation;
import app.rallevo.core.SyncReceipt;
import app.rallevo.core.Target;
import kotlin.Pair;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 4, 10 and 12 pass second before first. This gives the reverse of
                // compareNullable's order for receipt time, obligation priority, task priority and
                // creation time.
                return ActivityEditorScreen.compareNullable(((SyncReceipt) second).at, ((SyncReceipt) first).at);
            case 1:
                return ActivityEditorScreen.compareNullable(((ApptItem) first).occurrence.getStartMillis(), ((ApptItem) second).occurrence.getStartMillis());
            case 2:
                return ActivityEditorScreen.compareNullable(((ApptOccurrence) first).getStartMillis(), ((ApptOccurrence) second).getStartMillis());
            case 3:
                return ActivityEditorScreen.compareNullable((Long) ((Pair) first).getFirst(), (Long) ((Pair) second).getFirst());
            case 4:
                // Priority is compared by its enum ordinal, so the declaration order of the
                // priority values decides the result.
                return ActivityEditorScreen.compareNullable(((ObligationState) second).obligation.priority.ordinal(), ((ObligationState) first).obligation.priority.ordinal());
            case 5:
                // Both items are lists, and each is keyed by the String that e2.m_2.x2 takes from
                // it.
                return ActivityEditorScreen.compareNullable((String) e2.m_2.x2((List) first), (String) e2.m_2.x2((List) second));
            case 6:
                return ActivityEditorScreen.compareNullable(((Activity) first).title, ((Activity) second).title);
            case 7:
                return ActivityEditorScreen.compareNullable(((DailySample) first).date, ((DailySample) second).date);
            case 8:
                // Targets compare by their span in days from PlanHelpers.targetDays.
                // PlanHelpers.sortedTargets uses this kind.
                return ActivityEditorScreen.compareNullable(PlanHelpers.targetDays((Target) first), PlanHelpers.targetDays((Target) second));
            case 9:
                return ActivityEditorScreen.compareNullable(((Alarm) first).at, ((Alarm) second).at);
            case 10:
                return ActivityEditorScreen.compareNullable(((ActivityRow) second).activity.task.priority, ((ActivityRow) first).activity.task.priority);
            case 11:
                // Titles pass through ActivityRules.normalize before comparing, so titles that
                // normalize alike rank as equal.
                return ActivityEditorScreen.compareNullable(ActivityRules.normalize(((ActivityRow) first).activity.title), ActivityRules.normalize(((ActivityRow) second).activity.title));
            case 12:
                return ActivityEditorScreen.compareNullable(((ActivityRow) second).activity.createdAt, ((ActivityRow) first).activity.createdAt);
            case 13:
                // Kinds 13 and 14 both order map entries by their String key.
                return ActivityEditorScreen.compareNullable((String) ((Map.Entry) first).getKey(), (String) ((Map.Entry) second).getKey());
            case 14:
                return ActivityEditorScreen.compareNullable((String) ((Map.Entry) first).getKey(), (String) ((Map.Entry) second).getKey());
            case 15:
                return ActivityEditorScreen.compareNullable(((DayAmount) first).date, ((DayAmount) second).date);
            case 16:
                return ActivityEditorScreen.compareNullable(((Commitment) first).date, ((Commitment) second).date);
            // Any kind outside 0 to 16 falls through to here and orders obligations by sourceFrom.
            default:
                return ActivityEditorScreen.compareNullable(((Obligation) first).sourceFrom, ((Obligation) second).sourceFrom);
        }
    }
}
