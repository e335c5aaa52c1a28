/*
 * Callback that applies the day context's today to the home view model in one of three ways chosen
 * by mode: as the anchor date, as the selected date, or as the month state's today.
 */
package app.rallevo.ui3;

import calendar.DateState;
import app.rallevo.ui2.DayContext;
import java.time.LocalDate;

public final class DateSelectionCallback implements q2.Function0 {
    public final int mode;
    public final HomeViewModel viewModel;
    public final DayContext dateState;

    public DateSelectionCallback(HomeViewModel homeViewModel, DayContext dayContext, int mode) {
        this.mode = mode;
        this.viewModel = homeViewModel;
        this.dateState = dayContext;
    }

    @Override // q2.Function0
    public final Object invoke() {
        // Modes 0 and 1 each hand today to a single view model setter; every other mode value
        // falls into the default branch.
        switch (this.mode) {
            case 0:
                LocalDate anchorDate = this.dateState.today;
                this.viewModel.setAnchorDate(anchorDate);
                break;
            case 1:
                LocalDate selectedDate = this.dateState.today;
                this.viewModel.selectDate(selectedDate);
                break;
            default:
                HomeViewModel homeViewModel = this.viewModel;
                DayContext dayContext = this.dateState;
                DateState monthState = homeViewModel.monthState;
                monthState.getClass();
                LocalDate today = dayContext.today;
                r2.Intrinsics.e(today, "today");
                monthState.setToday(today);
                // Outside CUSTOM mode only today is updated. In CUSTOM mode the start is written
                // straight into startState and the end goes through setEnd, and minusDays(29)
                // yields 30 days because both ends count.
                if (monthState.getMode() == DateRange.CUSTOM) {
                    // a custom range is reset to the 30 days ending today
                    ((androidx.compose.runtime.MutableState) monthState.startState).setValue(today.minusDays(29L));
                    monthState.setEnd(today);
                    break;
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
