/*
 * Two-argument callback that renders its Activity through ActivityRules.showActivity, passing the
 * composer argument and the stored flags with bit 0 set.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityRules;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityActionLambda2 implements Function2 {
    public final int mode;

    public final Activity activity;

    public final int flags;

    public ActivityActionLambda2(Activity activity, int flags, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        ((Integer) changedArg).intValue();
        // Both branches make the same call, so mode does not change the output.
        switch (mode) {
            case 0:
                ActivityRules.showActivity(this.activity, (D.q_2) composerArg, D.e_2.b0(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ActivityRules.showActivity(this.activity, (D.q_2) composerArg, D.e_2.b0(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
