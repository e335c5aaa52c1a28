/*
 * Holds two arguments and an int of flags, and on invoke calls one of thirteen rendering functions
 * chosen by mode. Each call gets the two stored arguments, the first invoke argument cast to q_2,
 * and the adjusted flags. Modes 0 to 11 each name one target, and any other mode reaches
 * CategoryBreakdown with a Report and a DateWindow. The types of arg and arg2 change with mode, so
 * each instance must pair them with its mode's target or the casts in invoke throw
 * ClassCastException. Every branch returns Unit.INSTANCE.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.ActivityQuery;
import app.rallevo.core.LogEntry;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayView;
import app.rallevo.ui2.PeriodItem;
import app.rallevo.ui2.Report;
import app.rallevo.ui2.TaskItem;
import app.rallevo.ui2.TimedItem;
import D.q_2;
import L.a_2;
import androidx.compose.ui.Modifier;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import q2.Function2;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

public final class ActionDispatcher implements Function2 {
    // Selects which composable is re-invoked with the two stored arguments.
    public final int mode;
    /**
     * First stored argument, whose type depends on mode: for example an ActivityQuery in mode 0,
     * an Activity in modes 2, 3, 4, 6 and 10, and a String in modes 5 and 7.
     */
    public final Object arg;
    /**
     * Second stored argument: for example a Function1 callback in modes 0, 9 and 11, a Pair in
     * mode 8 and a LocalDate in mode 10.
     */
    public final Object arg2;
    /**
     * Every target receives these flags with the lowest bit set, passed through D.e_2.b0; stored
     * flags of 6 become 7 before that call.
     */
    public final int flags;

    /**
     * The constructor's order differs from the field order: the first int is flags and the second
     * is mode.
     */
    public ActionDispatcher(int i, int i2, Object obj, Object obj2) {
        this.mode = i2;
        this.arg = obj;
        this.arg2 = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        Object obj3;
        Object obj4;
        // Only the first invoke argument is passed on. Modes 1 and 7 and the default unbox the
        // second as an Integer, so a non-Integer there throws ClassCastException.
        q_2 composer = (q_2) obj;
        switch (this.mode) {
            case 0:
                changedFlags = D.e_2.b0(this.flags | 1);
                ActivityViews.renderCalendarFilters((ActivityQuery) this.arg, (Function1) this.arg2, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                changedFlags = D.e_2.b0(this.flags | 1);
                ActivityEditorScreen.SummaryCard((List) this.arg, (Modifier) this.arg2, composer, changedFlags);
                return Unit.INSTANCE;
            case 2:
                obj3 = this.arg2;
                changedFlags = D.e_2.b0(this.flags | 1);
                ActivityViews.renderAdherenceSection((Activity) this.arg, (TimedItem) obj3, composer, changedFlags);
                return Unit.INSTANCE;
            case 3:
                obj3 = this.arg2;
                changedFlags = D.e_2.b0(this.flags | 1);
                ActivityViews.taskDetails((Activity) this.arg, (TaskItem) obj3, composer, changedFlags);
                return Unit.INSTANCE;
            case 4:
                obj3 = this.arg2;
                changedFlags = D.e_2.b0(this.flags | 1);
                ActivityViews.ObligationCard((Activity) this.arg, (PeriodItem) obj3, composer, changedFlags);
                return Unit.INSTANCE;
            case 5:
                obj4 = this.arg2;
                changedFlags = D.e_2.b0(this.flags | 1);
                ActivityViews.showLabeledValue((String) this.arg, (String) obj4, composer, changedFlags);
                return Unit.INSTANCE;
            case 6:
                obj3 = this.arg2;
                changedFlags = D.e_2.b0(this.flags | 1);
                ActivityEditorScreen.LogEntryRow((Activity) this.arg, (LogEntry) obj3, composer, changedFlags);
                return Unit.INSTANCE;
            case 7:
                Object obj5 = this.arg;
                ((Integer) obj2).intValue();
                // In mode 7 and the default, the obj2 parameter is reused to hold arg2 after its
                // Integer cast.
                obj2 = this.arg2;
                changedFlags = D.e_2.b0(this.flags | 1);
                ActivityEditorScreen.showSection((String) obj5, (a_2) obj2, composer, changedFlags);
                return Unit.INSTANCE;
            case 8:
                Pair pair = (Pair) this.arg2;
                changedFlags = D.e_2.b0(this.flags | 1);
                ActivityViews.WeekRow((DayView) this.arg, pair, composer, changedFlags);
                return Unit.INSTANCE;
            case 9:
                obj4 = this.arg;
                changedFlags = D.e_2.b0(this.flags | 1);
                ActivityViews.DateField((LocalDate) obj4, (Function1) this.arg2, composer, changedFlags);
                return Unit.INSTANCE;
            case 10:
                LocalDate localDate = (LocalDate) this.arg2;
                changedFlags = D.e_2.b0(this.flags | 1);
                ActivityRules.historyFor((Activity) this.arg, localDate, composer, changedFlags);
                return Unit.INSTANCE;
            case 11:
                obj3 = this.arg2;
                changedFlags = D.e_2.b0(this.flags | 1);
                ActivityViews.TimePicker((LocalTime) this.arg, (Function1) obj3, composer, changedFlags);
                return Unit.INSTANCE;
            // Any mode outside 0 to 11, including negative values, lands here.
            default:
                Object obj6 = this.arg;
                ((Integer) obj2).intValue();
                obj2 = this.arg2;
                changedFlags = D.e_2.b0(this.flags | 1);
                ActivityScreensKt.CategoryBreakdown((Report) obj6, (DateWindow) obj2, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
