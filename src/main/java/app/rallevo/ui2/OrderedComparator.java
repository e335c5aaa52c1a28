/*
 * Packs six comparison rules into one Comparator, chosen by kind, each reading its helper from
 * captured. Kind 0 orders day entries by where their bucket sits in a captured list. Kinds 1 and 3
 * apply a captured comparator to activity rows or activities and break ties by title. Kind 2
 * orders daily sources by rank, descending. Kind 4 and any other kind order semantics nodes by a
 * captured comparator with a further tie-break.
 */
package app.rallevo.ui2;

import app.rallevo.core.DailySource;
import app.rallevo.core.Activity;

import app.rallevo.ui3.ActivityTotalComparator;

import java.util.Comparator;
import java.util.List;

/** Several comparators in one class; [kind] selects the one that runs on [captured]. */
public final class OrderedComparator implements Comparator {

    /**
     * Must match the type that captured holds; a mismatch surfaces as a ClassCastException on the
     * first compare.
     */
    public final int kind;
    public final Object captured;

    public OrderedComparator(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Gives kind 4: the given comparator decides first, and ties fall to the layout nodes.
     */
    public OrderedComparator(Comparator comparator) {
        this(4, comparator);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                DayEntry first = (DayEntry) obj;
                DayEntry second = (DayEntry) obj2;
                List list = (List) this.captured;
                // List.indexOf gives -1 for a bucket not in the list, so all such entries tie with
                // each other. For the list [A, B], an entry in B gets 1 and one in A gets 0.
                return ActivityEditorScreen.compareNullable(Integer.valueOf(list.indexOf(first.bucket)), Integer.valueOf(list.indexOf(second.bucket)));
            case 1:
                ActivityRow first2 = (ActivityRow) obj;
                ActivityRow second2 = (ActivityRow) obj2;
                int primary = ((SortComparator) this.captured).compare(first2, second2);
                if (primary != 0) {
                    return primary;
                }
                // Titles go through ActivityRules.sortKey before comparing, so ties break on that
                // key rather than on the raw text as in kind 3.
                return ActivityEditorScreen.compareNullable(ActivityRules.sortKey(first2.activity.title), ActivityRules.sortKey(second2.activity.title));
            case 2:
                // Descending: the second argument is compared first.
                DailySource col = (DailySource) obj2;
                DailySource col2 = (DailySource) obj;
                SyncMeasurement syncMeasurement = (SyncMeasurement) this.captured;
                return ActivityEditorScreen.compareNullable(col.rankFor(syncMeasurement), col2.rankFor(syncMeasurement));
            case 3:
                Activity activity = (Activity) obj;
                Activity activity2 = (Activity) obj2;
                int primary2 = ((ActivityTotalComparator) this.captured).compare(activity, activity2);
                if (primary2 != 0) {
                    return primary2;
                }
                return ActivityEditorScreen.compareNullable(activity.title, activity2.title);
            case 4:
                Comparator comparator = (Comparator) this.captured;
                androidx.compose.ui.semantics.SemanticsNode node = (androidx.compose.ui.semantics.SemanticsNode) obj;
                androidx.compose.ui.semantics.SemanticsNode node2 = (androidx.compose.ui.semantics.SemanticsNode) obj2;
                int primary3 = comparator.compare(node, node2);
                return primary3 != 0 ? primary3 : n0.D_2.N.compare(node.getLayoutNode$ui_release(), node2.getLayoutNode$ui_release());
            default:
                OrderedComparator rank = (OrderedComparator) this.captured;
                androidx.compose.ui.semantics.SemanticsNode a1 = (androidx.compose.ui.semantics.SemanticsNode) obj;
                androidx.compose.ui.semantics.SemanticsNode a2 = (androidx.compose.ui.semantics.SemanticsNode) obj2;
                // captured is another OrderedComparator, so its rule runs first; nodes it treats
                // as equal fall back to comparing their ids.
                int primary4 = rank.compare(a1, a2);
                return primary4 != 0 ? primary4 : ActivityEditorScreen.compareNullable(Integer.valueOf(a1.getId()), Integer.valueOf(a2.getId()));
        }
    }
}
