/*
 * Stores the arguments of one ActivityViews.GoalPeriodSelector call so the same call can be made
 * again later with only a composer supplied. invoke receives the composer and an Integer, and
 * forwards the stored form, form state, custom and Arabic flags, and masks.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityViews;

import D.q_2;
import D.e_2;

import kotlin.Unit;

import functions.Action2;

public final class GoalPeriodSelectorContent implements Action2 {
    public final ActivityForm $form;
    public final PlanningFormState $formState;
    public final boolean $isArabic;
    public final boolean $isCustom;
    public final int $$default;
    public final int $$changed;

    public GoalPeriodSelectorContent(ActivityForm activityForm, PlanningFormState planningFormState, boolean isCustom, boolean isArabic, int changed, int defaults) {
        this.$form = activityForm;
        this.$formState = planningFormState;
        this.$isCustom = isCustom;
        this.$isArabic = isArabic;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object obj2) {
        q_2 composer = (q_2) p0;
        ((Integer) obj2).getClass();
        // The second argument is only checked for null through getClass. The stored changed mask
        // is ORed with 1 and passed through e_2.b0, while the defaults mask is passed through
        // unchanged.
        int changed = e_2.b0(this.$$changed | 1);
        ActivityViews.GoalPeriodSelector($form, $formState, $isCustom, $isArabic, (q_2) composer, changed, $$default);
        return Unit.INSTANCE;
    }
}
