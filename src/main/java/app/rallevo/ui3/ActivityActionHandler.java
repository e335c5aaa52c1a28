/*
 * Binds one Activity to one of many screen functions and replays that call later through the
 * two-argument method h. The constructor stores the activity, a $changed value and an $id. h picks
 * the target by $id, casts its first argument to D.q_2 and passes on the activity, that object and
 * D.e_2.b0($changed | 1), then returns kotlin.Unit.INSTANCE. The fields never change after
 * construction, so the same instance can be invoked repeatedly with the same result.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;

public final class ActivityActionHandler implements q2.e_2 {
    /**
     * $id selects the target in h. Values 0 through 27 have explicit cases, and any other value,
     * including a negative one, falls to the default renderRules.
     */
    public final int $id;
    public final Activity $activity;
    /**
     * $changed is never forwarded as it is; h always sets its lowest bit first.
     */
    public final int $changed;

    /**
     * The argument order is activity, changed, id, which is not the field order. i lands in
     * $changed and i2 in $id, so swapping the two ints silently selects a different screen.
     */
    public ActivityActionHandler(Activity activity, int i, int i2) {
        this.$id = i2;
        this.$activity = activity;
        this.$changed = i;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // The bit is ORed in on every call, so a $changed of 4 becomes 5 and an odd value stays
        // the same before D.e_2.b0 sees it. The second argument, obj2, is not read at all in this
        // class.
        int iUpdateChangedFlags = D.e_2.b0(this.$changed | 1);
        switch (this.$id) {
            case 0:
                // obj must be a D.q_2; anything else throws ClassCastException before the target
                // runs.
                ActivityEditorScreen.renderActivityLog(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                ActivityViews.showTaskHistory(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 2:
                ActivityViews.ActivityPanel(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 3:
                // Ids 3 and 4 both reach ShowActivityChart, and several other ids also share a
                // target, so distinct ids do not always mean distinct screens.
                ActivityViews.ShowActivityChart(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 4:
                ActivityViews.ShowActivityChart(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 5:
                ActivityViews.ActivityContent(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 6:
                ActivityViews.ActivityContent(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 7:
                ActivityEditorScreen.showLogTabContent(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 8:
                // StatsTab is the target for ids 8, 9, 10, 12, 13, 15, 16, 17 and 18.
                ActivityEditorScreen.StatsTab(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 9:
                ActivityEditorScreen.StatsTab(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 10:
                ActivityEditorScreen.StatsTab(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 11:
                // ActivityDetails serves ids 11, 14 and 20, while id 19 goes to the separately
                // named showActivityDetails.
                ActivityEditorScreen.ActivityDetails(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 12:
                ActivityEditorScreen.StatsTab(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 13:
                ActivityEditorScreen.StatsTab(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 14:
                ActivityEditorScreen.ActivityDetails(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 15:
                ActivityEditorScreen.StatsTab(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 16:
                ActivityEditorScreen.StatsTab(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 17:
                ActivityEditorScreen.StatsTab(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 18:
                ActivityEditorScreen.StatsTab(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 19:
                ActivityEditorScreen.showActivityDetails(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 20:
                ActivityEditorScreen.ActivityDetails(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 21:
                ActivityEditorScreen.RenderActivity(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 22:
                ActivityEditorScreen.RenderActivity(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 23:
                ActivityEditorScreen.showLogTabContent(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 24:
                // Ids 24 to 27 route to ActivityScreensKt rather than to the editor or view
                // classes. 24 and 25 go to SyncSection, and 26 and 27 go to ActivityLinks.
                ActivityScreensKt.SyncSection(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 25:
                ActivityScreensKt.SyncSection(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 26:
                ActivityScreensKt.ActivityLinks(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 27:
                ActivityScreensKt.ActivityLinks(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                // Any $id outside 0 to 27 ends up here, so an out-of-range id renders the rules
                // view instead of failing.
                ActivityRules.renderRules(this.$activity, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
