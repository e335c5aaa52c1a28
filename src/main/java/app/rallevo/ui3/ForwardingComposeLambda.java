/*
 * Replays one of three composable calls (DayRowItem, TimePickerField or GoalCard) with arguments
 * captured at construction, and caseIndex picks which one. The fields first, second and third are
 * untyped slots whose meaning changes with the case. flag and flags are passed alongside them, and
 * flags always goes last as the defaults value. The seven-argument constructor lets the caller
 * choose any case, while the six-argument one always sets case 1 for the time picker.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DayRow;
import app.rallevo.ui2.DayView;

import java.time.LocalTime;

public final class ForwardingComposeLambda implements q2.e_2 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final int changedBits;
    public final int flags;

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                D.q_2 composer = (D.q_2) composerArg;
                int dirty = D.e_2.b0(this.changedBits | 1);
                boolean flag = this.flag;
                int defaults = this.flags;
                // flag goes fourth, after the androidx.compose.ui.Modifier argument, and flags is passed last as the
                // defaults value.
                ActivityRules.DayRowItem((DayView) this.first, (DayRow) this.second, (androidx.compose.ui.Modifier) this.third, flag, composer, dirty, defaults);
                return kotlin.Unit.INSTANCE;
            }
            // In this case third holds the change callback, a Function1, and not a Modifier as in
            // case 0. first must be the label String and second a LocalTime.
            case 1: {
                D.q_2 composer = (D.q_2) composerArg;
                int dirty = D.e_2.b0(this.changedBits | 1);
                kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) this.third;
                int defaults = this.flags;
                ActivityRules.TimePickerField((String) this.first, (LocalTime) this.second, this.flag, onChange, composer, dirty, defaults);
                return kotlin.Unit.INSTANCE;
            }
            // Every caseIndex other than 0 and 1 reaches GoalCard. Here third is cast to a
            // Function0 and is passed before flag, and first and second must be an ActivityForm
            // and a PlanningFormState.
            default: {
                D.q_2 composer = (D.q_2) composerArg;
                int dirty = D.e_2.b0(this.changedBits | 1);
                ActivityForm viewModel = (ActivityForm) this.first;
                PlanningFormState formState = (PlanningFormState) this.second;
                boolean flag = this.flag;
                int defaults = this.flags;
                ActivityViews.GoalCard(viewModel, formState, (kotlin.jvm.functions.Function0) this.third, flag, composer, dirty, defaults);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public ForwardingComposeLambda(Object first, Object second, Object third, boolean flag, int changedBits, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    /**
     * Gives the same result as the general constructor called with caseIndex 1 and onChange in the
     * third slot.
     */
    public ForwardingComposeLambda(String label, LocalTime localTime, boolean enabled, kotlin.jvm.functions.Function1 onChange, int changedBits, int flags) {
        this.caseIndex = 1;
        this.first = label;
        this.second = localTime;
        this.flag = enabled;
        this.third = onChange;
        this.changedBits = changedBits;
        this.flags = flags;
    }
}
