/*
 * Draws the content of a pill row in a date editor. A today pill is marked when the selected date
 * equals DayContext.today, and clicking it resets the date to today. When the editor allows it, a
 * second pill for logging multiple days takes its mark from repeatState. Each click handler is
 * reused from the composer's stored value unless a captured state reports a change or the stored
 * value is D.m_2.a.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import q2.Function3;
import r2.Intrinsics;

import java.time.LocalDate;

public final class PillRowContent3
implements Function3 {
    /**
     * Read only to hide the multiple-days pill when it holds DateRange.YEAR.
     */
    public final androidx.compose.runtime.MutableState recurrenceState;
    public final DayContext dateHolder;
    public final LocalizedStrings activity;
    public final boolean isAllDay;
    public final androidx.compose.runtime.MutableState repeatState;
    /**
     * Holds the selected LocalDate, which is compared with today and reset by the today pill's
     * handler.
     */
    public final androidx.compose.runtime.MutableState dateState;
    public final boolean isReadOnly;
    public final androidx.compose.runtime.MutableState weekState;

    public PillRowContent3(LocalizedStrings localizedStrings, DayContext dayContext, androidx.compose.runtime.MutableState mutableState, boolean bl, boolean bl2, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4) {
        this.activity = localizedStrings;
        this.dateHolder = dayContext;
        this.dateState = mutableState;
        this.isAllDay = bl;
        this.isReadOnly = bl2;
        this.repeatState = mutableState2;
        this.weekState = mutableState3;
        this.recurrenceState = mutableState4;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        androidx.compose.foundation.layout.RowScope pillRowScope = (androidx.compose.foundation.layout.RowScope) object;
        D.q_2 composer = (D.q_2) object2;
        int n2 = ((Number) object3).intValue();
        Intrinsics.checkNotNullParameter(pillRowScope, "$this$PillRow");
        // When bits 0x11 of the flags equal 16 (for example 16 or 48, but not 17) and composer.C()
        // is true, only composer.Q() runs and no pill is drawn.
        if ((n2 & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            LocalizedStrings strings = this.activity;
            String today = strings.getTodayLabel();
            androidx.compose.runtime.MutableState dateState = this.dateState;
            LocalDate selected = (LocalDate) dateState.getValue();
            DayContext dateHolder = this.dateHolder;
            // Evaluated on each run, so the today mark follows the current value of dateState.
            boolean isToday = Intrinsics.areEqual(selected, dateHolder.today);
            composer.X(1732737723);
            boolean changed = composer.g(dateState) | composer.i(dateHolder);
            Object remembered = composer.L();
            D.Z_2 empty = D.m_2.a;
            // A new DateToggleAction with variant 0 is made only when changed is true or the
            // stored value is D.m_2.a; otherwise the stored handler is reused.
            if (changed || remembered == empty) {
                remembered = new DateToggleAction(dateHolder, dateState, 0);
                composer.h0(remembered);
            }
            Function0 onToday = (Function0) remembered;
            composer.q(false);
            ActivityScreensKt.ClickableItem(today, isToday, onToday, null, null, null, composer, 0, 56);
            // The second pill appears only when the editor is neither all-day nor read-only and
            // its recurrence is not YEAR; for example, isAllDay true hides it whatever the other
            // two hold.
            if (!this.isAllDay && !this.isReadOnly && (DateRange) this.recurrenceState.getValue() != DateRange.YEAR) {
                String label = strings.isArabic() ? "\u062a\u0633\u062c\u064a\u0644 \u0639\u062f\u0629 \u0623\u064a\u0627\u0645"
                        : "Log multiple days";
                androidx.compose.runtime.MutableState repeatState = this.repeatState;
                // readFlag supplies the pill's selected mark from repeatState.
                boolean repeating = ActivityEditorScreen.readFlag(repeatState);
                composer.X(1732742225);
                boolean repeatChanged = composer.g(repeatState);
                androidx.compose.runtime.MutableState weekState = this.weekState;
                boolean changed2 = repeatChanged | composer.g(weekState);
                Object remembered2 = composer.L();
                if (changed2 || remembered2 == empty) {
                    // StatePairAction with variant 4 receives both repeatState and weekState, and
                    // it is rebuilt when either of them reports a change.
                    remembered2 = new StatePairAction(repeatState, weekState, 4);
                    composer.h0(remembered2);
                }
                Function0 onMultipleDays = (Function0) remembered2;
                composer.q(false);
                ActivityScreensKt.ClickableItem(label, repeating, onMultipleDays, null, null, null, composer, 0, 56);
            }
        }
        return Unit.INSTANCE;
    }
}
