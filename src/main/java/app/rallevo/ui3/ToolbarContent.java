/*
 * Draws one activity view chosen by kind, passing the activity, its callbacks and adjusted flags.
 * Kind 0 draws the header, kind 1 the menu, and every other kind the same activity card.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;

public final class ToolbarContent implements q2.e_2 {
    public final int kind;
    /**
     * Stored flags that are combined with 1 and passed through D.e_2.b0 before each draw. The obj2
     * argument plays no part in the result.
     */
    public final int changedFlags;
    public final Activity activity;
    public final common.ActivityCallbacks callbacks;

    public ToolbarContent(
            Activity activity, common.ActivityCallbacks callbacks, int changedFlags, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.callbacks = callbacks;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int i = this.kind;
        D.q_2 composer = (D.q_2) obj;
        ((Integer) obj2).intValue();
        // For changedFlags 6, the value 7 goes to D.e_2.b0 and its result is passed to the view.
        int flags = D.e_2.b0(this.changedFlags | 1);
        switch (i) {
            case 0:
                app.rallevo.ui2.ActivityViews.ActivityHeader(this.activity, this.callbacks, composer, flags);
                return kotlin.Unit.INSTANCE;
            case 1:
                app.rallevo.ui2.ActivityViews.ActivityMenu(this.activity, this.callbacks, composer, flags);
                return kotlin.Unit.INSTANCE;
            case 2:
                common.HomeWidgets.ActivityCard(this.activity, this.callbacks, composer, flags);
                return kotlin.Unit.INSTANCE;
            case 3:
                common.HomeWidgets.ActivityCard(this.activity, this.callbacks, composer, flags);
                return kotlin.Unit.INSTANCE;
            default:
                common.HomeWidgets.ActivityCard(this.activity, this.callbacks, composer, flags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
