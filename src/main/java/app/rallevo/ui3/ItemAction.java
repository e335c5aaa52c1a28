/*
 * Renders ActivityRules.showActionsId for the stored ActionsId with the composer passed to invoke,
 * sending the flags as changed | 1 through D.e_2.b0.
 */
package app.rallevo.ui3;

import D.q_2;
import app.rallevo.ui2.ActivityRules;
import kotlin.Unit;
import q2.Function2;

public final class ItemAction implements Function2 {
    public final int kind;
    public final ActionsId actions;
    public final int changed;

    public ItemAction(ActionsId actionsId, int changed, int kind) {
        this.kind = kind;
        this.actions = actionsId;
        this.changed = changed;
    }

    @Override // q2.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both kinds run the identical call, so kind has no effect on what is shown.
        switch(this.kind) {
            case 0:
                // The value is unused; the unboxing only checks that it is an Integer.
                q_2 composer = (q_2) obj;
                ((Integer) obj2).intValue();
                ActivityRules.showActionsId(this.actions, composer, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
            default:
                q_2 composer2 = (q_2) obj;
                ((Integer) obj2).intValue();
                ActivityRules.showActionsId(this.actions, composer2, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
