/*
 * Reacts to a boolean toggle on a planning form. When it turns off, the amount is recomputed from
 * the activity form and the target is cleared. When it turns on, enabling follows the editable
 * flag and, if clamp is set, the target becomes the planned weekday count held between 1 and 5.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InputSync implements Function1 {
    public final PlanningFormState field;
    public final ActivityForm source;
    public final boolean editable;
    public final boolean clamp;

    public InputSync(PlanningFormState planningFormState, ActivityForm settingsViewModel, boolean z, boolean z2) {
        this.field = planningFormState;
        this.source = settingsViewModel;
        this.editable = z;
        this.clamp = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PlanningFormState target = this.field;
        ActivityForm source = this.source;
        Integer num = null;
        if (!booleanValue) {
            // computeAmount may return null, which ends up as an empty amount string rather than a
            // null one.
            Number computeAmount = ActivityViews.computeAmount(source, target);
            if (computeAmount != null) {
                str = ActivityScreensKt.formatDecimal(computeAmount.doubleValue());
            } else {
                str = null;
            }
            target.setAmount(str != null ? str : "");
            // Turning off always disables the field and clears the target, whatever editable says.
            target.setEnabled(false);
            target.setTarget(null);
        } else {
            target.setEnabled(this.editable);
            if (this.clamp) {
                // Keep the target between 1 and 5.
                int countScheduledDays = source.getPlannedWeekdays().size();
                // Example: 0 planned weekdays gives 1, 3 gives 3, and 7 gives 5.
                num = Math.min(5, countScheduledDays < 1 ? 1 : countScheduledDays);
            }
            // Without clamp, num stays null, so the target is cleared even when the toggle turns
            // on.
            target.setTarget(num);
        }
        return Unit.INSTANCE;
    }
}
