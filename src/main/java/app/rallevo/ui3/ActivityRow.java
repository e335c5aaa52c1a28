/*
 * Two-argument callback that draws one Activity through ActivityViews.AppointmentScreen, handing
 * over the stored ApptItem as its onClick argument, the composer argument and the stored flags
 * with bit 0 set.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.ApptItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityRow implements Function2 {
    public final int mode;

    public final Activity activity;

    public final ApptItem onClick;

    public final int flags;

    public ActivityRow(Activity activity, ApptItem activityAction, int flags, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.onClick = activityAction;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        ((Integer) changedArg).intValue();
        // Mode 0 and every other mode run the identical call.
        switch (mode) {
            case 0:
                ActivityViews.AppointmentScreen(this.activity, this.onClick, (D.q_2) composerArg, D.e_2.b0(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ActivityViews.AppointmentScreen(this.activity, this.onClick, (D.q_2) composerArg, D.e_2.b0(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
