/*
 * Packs four arguments and a flag word for one of six composables chosen by kind, then replays
 * that call with the composer passed to invoke. Three constructors fix kind at 4, 3 or 1 for
 * syncStatus, datePicker and Stepper. The six-argument constructor takes kind from the caller and
 * is the only shown way to reach kinds 0, 2 and 5. Because the slots are Object, each branch casts
 * them back, and each constructor places its arguments so that the matching branch receives them
 * in the constructor's own order.
 */
package app.rallevo.ui3;

import D.q_2;
import androidx.compose.ui.Modifier;
import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CalendarMonth;
import app.rallevo.ui2.MakeupBalance;
import kotlin.Unit;
import java.time.LocalDate;
import java.time.LocalDateTime;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import q2.Function2;

public final class MultiAction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    /**
     * Fixed kind 4 stores the arguments in slot order, and case 4 reads first, second, third,
     * fourth, so syncStatus gets agendaTab, str, str2 and modifier unchanged.
     */
    public MultiAction(AgendaTab agendaTab, String str, String str2, Modifier modifier, int changed) {
        this.kind = 4;
        this.first = agendaTab;
        this.second = str;
        this.third = str2;
        this.fourth = modifier;
        this.changed = changed;
    }

    @Override // q2.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                q_2 composer = (q_2) obj;
                ((Integer) obj2).intValue();
                // Through the generic constructor this reads obj, obj2, obj3 and obj4 in order,
                // because obj3 sits in fourth and obj4 in third.
                ActivityViews.showMonthView((CalendarMonth) this.first, (LocalDate) this.second, (Modifier) this.fourth, (Function0) this.third, composer, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                q_2 composer2 = (q_2) obj;
                ((Integer) obj2).intValue();
                ActivityScreensKt.Stepper((Function0) this.third, (Function0) this.first, (Modifier) this.fourth, (L.a_2) this.second, composer2, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                q_2 composer3 = (q_2) obj;
                ((Integer) obj2).intValue();
                ActivityScreensKt.BalanceCharts((Activity) this.first, (LocalDate) this.second, (LocalDate) this.fourth, (MakeupBalance) this.third, composer3, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                q_2 composer4 = (q_2) obj;
                ((Integer) obj2).intValue();
                ActivityViews.datePicker((LocalDate) this.second, (LocalDate) this.first, (LocalDate) this.fourth, (Function1) this.third, composer4, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                q_2 composer5 = (q_2) obj;
                ((Integer) obj2).intValue();
                ActivityRules.syncStatus((AgendaTab) this.first, (String) this.second, (String) this.third, (Modifier) this.fourth, composer5, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
            default:
                q_2 composer6 = (q_2) obj;
                ((Integer) obj2).intValue();
                ActivityRules.scheduleRow((String) this.first, (Long) this.second, (LocalDateTime) this.fourth, (Function1) this.third, composer6, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * obj3 goes into fourth and obj4 into third; cases 0, 2 and 5 read fourth before third, so
     * their calls see obj through obj4 in the order given.
     */
    public MultiAction(Object obj, Object obj2, Object obj3, Object obj4, int changed, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.fourth = obj3;
        this.third = obj4;
        this.changed = changed;
    }

    /**
     * Fixed kind 3 puts the first date in second and the second date in first. Case 3 reverses
     * this again, so datePicker gets localDate, localDate2, localDate3 and function1 as passed.
     */
    public MultiAction(LocalDate localDate, LocalDate localDate2, LocalDate localDate3, Function1 function1, int changed) {
        this.kind = 3;
        this.second = localDate;
        this.first = localDate2;
        this.fourth = localDate3;
        this.third = function1;
        this.changed = changed;
    }

    /**
     * Fixed kind 1: case 1 reads third, first, fourth, second, which gives back function0,
     * function02, modifier and content in the order given here.
     */
    public MultiAction(Function0 function0, Function0 function02, Modifier modifier, L.a_2 content, int changed) {
        this.kind = 1;
        this.third = function0;
        this.first = function02;
        this.fourth = modifier;
        this.second = content;
        this.changed = changed;
    }
}
