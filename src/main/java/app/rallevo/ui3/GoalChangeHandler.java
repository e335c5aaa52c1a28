/*
 * Handles a period choice in the planning form, given as an index into weeks. If the choice would
 * change the period of a dependent goal that still has other checked rows, it asks for
 * confirmation through HomeViewModel.pushConfirm, with a ShareOrDuplicateAction as the follow-up.
 * Every other choice is applied at once through ActivityViews.applyDurationUnit.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.PeriodKind;
import kotlin.Unit;
import q2.Function1;

import java.util.List;

public final class GoalChangeHandler implements Function1 {
    public final List<PeriodKind> weeks;
    public final PlanningFormState goal;
    public final boolean dependent;
    public final ActivityForm goalRules;
    public final HomeViewModel store;
    public final LocalizedStrings strings;

    public GoalChangeHandler(List list, PlanningFormState planningFormState, boolean dependent, ActivityForm weeklyGoalRules, HomeViewModel store, LocalizedStrings strings) {
        this.weeks = list;
        this.goal = planningFormState;
        this.dependent = dependent;
        this.goalRules = weeklyGoalRules;
        this.store = store;
        this.strings = strings;
    }

    @Override // q2.Function1
    public final Object invoke(Object obj) {
        int index = ((Integer) obj).intValue();
        // Example: weeks is [A, B] and the goal's period is A. Picking index 1 gives B != A; if
        // dependent is true and otherCheckedRows is non-empty, the confirm is shown. Picking index
        // 0, or any case with dependent false, applies directly. An index outside weeks throws
        // IndexOutOfBoundsException from List.get.
        if (this.weeks.get(index) != this.goal.getPeriod() && this.dependent && !this.goalRules.otherCheckedRows(this.goal).isEmpty()) {
            String localizedString = this.strings.isArabic() ? "تغيير الهدف الأسبوعي" : "Change weekly goal";
            String localizedString2 = this.strings.isArabic() ? "سيحتاج الهدف المشتق إلى قيمة مستقلة." : "The dependent goal will need an independent amount.";
            LocalizedStrings localizedStrings = this.strings;
            // The chosen period is looked up now and stored in the action, so the confirm applies
            // the period picked at this moment.
            this.store.pushConfirm(localizedString, localizedString2, localizedStrings.getConfirmLabel(), false, new ShareOrDuplicateAction(this.dependent, this.goalRules, this.goal, this.weeks.get(index)));
        } else {
            ActivityViews.applyDurationUnit(this.dependent, this.goalRules, this.goal, this.weeks.get(index));
        }
        return Unit.INSTANCE;
    }
}
