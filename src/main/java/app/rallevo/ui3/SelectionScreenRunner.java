/*
 * Draws one of two composables for an activity and a date window. Kinds 0 and 1 call
 * ActivityRules.loadDayView, and any other kind calls ActivityScreensKt.activitySelectionPanel.
 * Each call gets the stored flags with bit 0 set via D.e_2.b0.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.DateWindow;
import kotlin.Unit;
import q2.Function2;

public final class SelectionScreenRunner implements Function2 {
    public final int kind;
    public final Activity activity;
    public final DateWindow selection;
    public final int flags;

    public SelectionScreenRunner(Activity activity, DateWindow dateWindow, int flags, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.selection = dateWindow;
        this.flags = flags;
    }

    @Override // q2.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        D.q_2 composer = (D.q_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                ActivityRules.loadDayView(this.activity, this.selection, composer, D.e_2.b0(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ActivityRules.loadDayView(this.activity, this.selection, composer, D.e_2.b0(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ActivityScreensKt.activitySelectionPanel(this.activity, this.selection, composer, D.e_2.b0(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
