/*
 * Opens a date picker for one end of a DateState range through
 * `HomeViewModel.pushDateRangeOrDefault`. Type 0 passes the range's from date first with to in the
 * third slot. Any other type passes to first with from in the second slot. Each case hands over a
 * DateSetterAction on the same range, built with 1 or 0 respectively.
 */
package app.rallevo.ui3;

import calendar.DateState;
import kotlin.Unit;
import java.time.LocalDate;
import q2.Function0;
import r2.Intrinsics;

public final class DateRangeActionRunner implements Function0 {
    public final int type;
    public final HomeViewModel model;
    public final DateState range;

    public DateRangeActionRunner(HomeViewModel homeViewModel, DateState dateRange, int type) {
        this.type = type;
        this.model = homeViewModel;
        this.range = dateRange;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                DateState currentRange = this.range;
                LocalDate from = currentRange.getFrom();
                // `from` must be non-null here, while `to` is passed without a check and may be
                // null.
                Intrinsics.d(from, "<get-from>(...)");
                LocalDate to = currentRange.getTo();
                HomeViewModel homeViewModel = this.model;
                DateSetterAction dateSetterAction = new DateSetterAction(currentRange, 1);
                HomeViewModel.pushDateRangeOrDefault(homeViewModel, from, null, to, dateSetterAction, 2);
                return Unit.INSTANCE;
            default:
                // `to` is read without a null check, while `from` is the second argument.
                DateState currentRange2 = this.range;
                LocalDate to2 = currentRange2.getTo();
                LocalDate from2 = currentRange2.getFrom();
                HomeViewModel homeViewModel2 = this.model;
                DateSetterAction dateSetterAction2 = new DateSetterAction(currentRange2, 0);
                HomeViewModel.pushDateRangeOrDefault(homeViewModel2, to2, from2, null, dateSetterAction2, 4);
                return Unit.INSTANCE;
        }
    }
}
