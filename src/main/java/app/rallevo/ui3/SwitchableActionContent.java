/*
 * Composable lambda that redraws one of two views of an activity and its GoalItem. `$event` 0
 * calls `showSummaryCard`, and any other value calls `showGoalIndicators`. The change value it is
 * called with is read and then ignored; the stored `$changed` is ORed with 1 and passed through
 * `D.e_2.b0`.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.GoalItem;
import kotlin.Unit;
import q2.Function2;

public final class SwitchableActionContent implements Function2 {
    public final GoalItem state;
    public final Activity activity;
    public final int $event;
    public final int $changed;
    /**
     * The constructor takes `changed` before `event`, which is the reverse of the field order.
     */
    public SwitchableActionContent(Activity activity, GoalItem state, int changed, int event) {
        this.$event = event;
        this.activity = activity;
        this.state = state;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.$event) {
            case 0:
                D.q_2 composer = (D.q_2) composerObject;
                ((Number) changedObject).intValue();
                ActivityViews.showSummaryCard(this.activity, this.state, composer, D.e_2.b0(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                D.q_2 composer2 = (D.q_2) composerObject;
                ((Number) changedObject).intValue();
                ActivityViews.showGoalIndicators(this.activity, this.state, composer2, D.e_2.b0(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
