/*
 * Calls ActivityRules.ScheduleList again with a captured title, option list, selected index,
 * selection callback and enabled flag. All four id branches run identical statements, so id does
 * not change what is drawn. The integer argument is unboxed and discarded. What reaches the list
 * is the stored changedFlags with bit 1 added, while defaultFlags is passed on unchanged.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;

import java.util.List;

public final class ScheduleListComposable implements q2.e_2 {
    public final int id;
    public final String title;
    public final List options;
    /**
     * Passed on as given; this class does not check it against the size of options, so any range
     * check is left to ScheduleList.
     */
    public final int selectedIndex;
    /**
     * Only handed to ScheduleList; this class never calls it.
     */
    public final kotlin.jvm.functions.Function1 onSelect;
    public final boolean enabled;
    public final int changedFlags;
    /**
     * Unlike changedFlags, this value is not modified before it is passed on.
     */
    public final int defaultFlags;

    public ScheduleListComposable(String title, List options, int selectedIndex, kotlin.jvm.functions.Function1 onSelect, boolean enabled, int changedFlags, int defaultFlags, int id) {
        this.id = id;
        this.title = title;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object h(Object o, Object o1) {
        switch (id) {
            case 0:
                {
                    D.q_2 composer = (D.q_2) o;
                    ((Integer) o1).intValue();
                    // OR with 1 sets the lowest bit before D.e_2.b0: changedFlags 0 becomes 1, and
                    // 1 or 3 stay as they are.
                    int updatedFlags = D.e_2.b0(changedFlags | 1);
                    ActivityRules.ScheduleList(title, options, selectedIndex, onSelect, enabled, composer, updatedFlags, defaultFlags);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    D.q_2 composer = (D.q_2) o;
                    ((Integer) o1).intValue();
                    int updatedFlags = D.e_2.b0(changedFlags | 1);
                    ActivityRules.ScheduleList(title, options, selectedIndex, onSelect, enabled, composer, updatedFlags, defaultFlags);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    D.q_2 composer = (D.q_2) o;
                    ((Integer) o1).intValue();
                    int updatedFlags = D.e_2.b0(changedFlags | 1);
                    ActivityRules.ScheduleList(title, options, selectedIndex, onSelect, enabled, composer, updatedFlags, defaultFlags);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Ids other than 0, 1 and 2, negative ones included, land here and make the
                    // same call as the other branches.
                    D.q_2 composer = (D.q_2) o;
                    ((Integer) o1).intValue();
                    int updatedFlags = D.e_2.b0(changedFlags | 1);
                    ActivityRules.ScheduleList(title, options, selectedIndex, onSelect, enabled, composer, updatedFlags, defaultFlags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
