/*
 * Moves the HomeViewModel anchor date one step back or forward using the AgendaMode's shift.
 * Variant 0 shifts by -1 and any other variant by +1. The step is applied to the date captured at
 * construction, not to whatever the anchor holds when the action runs.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.AgendaMode;
import kotlin.Unit;
import q2.Function0;

import java.time.LocalDate;

public final class DateShiftAction implements Function0 {
    public final int variant;
    public final HomeViewModel owner;
    public final AgendaMode shifter;
    public final LocalDate date;

    public DateShiftAction(HomeViewModel homeViewModel, AgendaMode agendaMode, LocalDate localDate, int n) {
        this.variant = n;
        this.owner = homeViewModel;
        this.shifter = agendaMode;
        this.date = localDate;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                HomeViewModel this$0 = this.owner;
                // For example, with variant 2 the new anchor is shifter.shift(1, date), so the
                // step size depends entirely on the mode held in shifter.
                LocalDate targetDate = this.shifter.shift(1L, this.date);
                this$0.setAnchorDate(targetDate);
                return Unit.INSTANCE;
            }
            case 0: {
                HomeViewModel this$0 = this.owner;
                LocalDate targetDate = this.shifter.shift(-1L, this.date);
                this$0.setAnchorDate(targetDate);
                return Unit.INSTANCE;
            }
        }
    }
}
