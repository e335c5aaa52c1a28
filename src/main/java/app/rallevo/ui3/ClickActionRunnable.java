/*
 * Turns a calendar day into a click callback on the home view model, with kind choosing what the
 * click does: anchor to the day and push its agenda sheet, push a dated category sheet, or select
 * the date and switch to the HOME tab.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.CalendarDay;
import app.rallevo.ui2.DayView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickActionRunnable implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final CalendarDay result;

    public ClickActionRunnable(HomeViewModel homeViewModel, CalendarDay calendarDay, int i2) {
        this.kind = i2;
        this.viewModel = homeViewModel;
        this.result = calendarDay;
    }

    @Override
    public final Object invoke() {
        int i2 = this.kind;
        CalendarDay calendarDay = this.result;
        HomeViewModel homeViewModel = this.viewModel;
        switch (i2) {
            case 0:
                DayView dayView = calendarDay.view;
                // The anchor date is set before the sheet is pushed, and both use the same day's
                // date.
                homeViewModel.setAnchorDate(dayView.date);
                homeViewModel.sheetStack.add(new AgendaDay(null, dayView.date));
                return Unit.INSTANCE;
            case 1:
                homeViewModel.sheetStack.add(new DatedCategoryKey(calendarDay.view.date, 2));
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 takes this path.
            default:
                homeViewModel.setSelectedDate(calendarDay.view.date);
                homeViewModel.setScreen(AgendaTab.HOME);
                return Unit.INSTANCE;
        }
    }
}
