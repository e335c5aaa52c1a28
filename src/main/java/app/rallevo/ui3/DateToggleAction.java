/*
 * Updates a LocalDate held in a MutableState, as the today and advance buttons need. Variant 0
 * writes DayContext.today into the state. Any other variant adds 30 days to the state's current
 * date and writes the result of ActivityEditorScreen.boundDate(today, shifted).
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.DayContext;
import kotlin.Unit;
import q2.Function0;
import r2.Intrinsics;

import java.time.LocalDate;

public final class DateToggleAction implements Function0 {
    public final int variant;
    public final DayContext dateState;
    public final androidx.compose.runtime.MutableState dateHolder;

    public DateToggleAction(DayContext dayContext, androidx.compose.runtime.MutableState mutableState, int n) {
        this.variant = n;
        this.dateState = dayContext;
        this.dateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                LocalDate today = this.dateState.today;
                this.dateHolder.setValue(today);
                return Unit.INSTANCE;
            }
            default: {
                LocalDate today = this.dateState.today;
                androidx.compose.runtime.MutableState dateHolder = this.dateHolder;
                // The state must hold a LocalDate at this point. For example, a date 5 days after
                // today becomes one 35 days after today, and that value is then passed to
                // boundDate together with today.
                LocalDate shifted = ((LocalDate) dateHolder.getValue()).plusDays(30L);
                Intrinsics.checkNotNullExpressionValue(shifted, "plusDays(...)");
                dateHolder.setValue((LocalDate) ActivityEditorScreen.boundDate(today, shifted));
                return Unit.INSTANCE;
            }
        }
    }
}
