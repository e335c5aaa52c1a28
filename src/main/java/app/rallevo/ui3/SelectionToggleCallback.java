/*
 * Runs a no-argument action whose meaning depends on kind: 0 toggles a category id in a set of
 * selected ids and hands the resulting set to a callback, and any other kind computes a period
 * summary for an activity over a date window. The three Object fields are cast differently in each
 * branch.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.Category;

import java.time.LocalDate;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SelectionToggleCallback implements q2.a_2 {
    public final int kind;
    public final Object holder;
    public final Object state;
    public final Object target;

    public SelectionToggleCallback(Object target, Object holder, Object state, int kind) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                Category category = (Category) this.state;
                String categoryId = category.id;
                // Here holder is the current set of selected ids and target the Function1 that
                // receives the LinkedHashSet built by e2.E_2; this branch returns Unit.
                Set set = (Set) this.holder;
                // Removes the category when it is already selected, adds it otherwise.
                LinkedHashSet updated = set.contains(categoryId) ? e2.E_2.I0(set, categoryId) : e2.E_2.M0(set, categoryId);
                ((kotlin.jvm.functions.Function1) this.target).invoke(updated);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Here holder is a GoalPeriod whose entry supplies the activity, state is the
                // DateWindow giving the from and to dates, and target is the DayContext used for
                // the summary, which is returned.
                Activity activity = ((app.rallevo.ui2.GoalPeriod) this.holder).entry.activity;
                app.rallevo.ui2.DateWindow dateWindow = (app.rallevo.ui2.DateWindow) this.state;
                LocalDate from = dateWindow.from;
                return app.rallevo.ui2.ActivityRules.periodSummary((app.rallevo.ui2.DayContext) this.target, activity, from, dateWindow.to);
            }
        }
    }
}
