/*
 * Validates a chosen start and end date and, if the span is acceptable, starts a calendar access
 * request that carries an import continuation. The dates are read from two MutableState holders
 * each time a() runs, and the day count between them is checked. rangeState.hasPermission then
 * decides between ActivityScreensKt.requestCalendarAccess and ActivityScreensKt.showInvalidRange.
 * The continuation receives the store, bridge, external calendar, day context, view model, both
 * date states, binding, strings and pickRequest, so it carries everything it is given.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.platform.ActivityBridge;
import app.rallevo.core.CalendarBinding;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.ExternalCalendar;
import app.rallevo.ui2.LocalizedStrings;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public final class DateRangeSelectAction implements q2.a_2 {
    public final ActivityBridge rangeState;
    public final LocalizedStrings strings;
    public final ExternalCalendar externalCalendar;
    public final DayContext dayContext;
    public final CalendarBinding binding;
    public final AgendaStore store;
    public final kotlinx.coroutines.CoroutineScope permissionLauncher;
    public final androidx.compose.runtime.MutableState startDate;
    public final androidx.compose.runtime.MutableState endDate;
    public final androidx.compose.runtime.MutableState pickRequest;
    public final HomeViewModel viewModel;

    public DateRangeSelectAction(HomeViewModel viewModel, ActivityBridge rangeState, androidx.compose.runtime.MutableState startDate, androidx.compose.runtime.MutableState endDate, LocalizedStrings strings, AgendaStore store, ExternalCalendar externalCalendar, DayContext dayContext, CalendarBinding binding, androidx.compose.runtime.MutableState pickRequest, kotlinx.coroutines.CoroutineScope permissionLauncher) {
        this.viewModel = viewModel;
        this.rangeState = rangeState;
        this.startDate = startDate;
        this.endDate = endDate;
        this.strings = strings;
        this.store = store;
        this.externalCalendar = externalCalendar;
        this.dayContext = dayContext;
        this.binding = binding;
        this.pickRequest = pickRequest;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final Object a() {
        androidx.compose.runtime.MutableState startDate = this.startDate;
        androidx.compose.runtime.MutableState endDate = this.endDate;
        // ChronoUnit.DAYS.between counts whole days from start to end, with the end excluded, and
        // both states must hold LocalDate values for the casts to succeed. Example: start 1 March
        // and end 10 March give 9, and a start after the end gives a negative count.
        long daysBetween = ChronoUnit.DAYS.between((LocalDate) startDate.getValue(), (LocalDate) endDate.getValue());
        HomeViewModel homeViewModel = this.viewModel;
        LocalizedStrings localizedStrings = this.strings;
        // Only ranges of up to one year are accepted.
        if (0 > daysBetween || daysBetween >= 367) {
            // The message text is chosen by strings.isArabic(), and the other arguments are passed
            // to showMessage as they stand.
            HomeViewModel.showMessage(homeViewModel, localizedStrings.isArabic() ? "اختر فترة لا تتجاوز سنة." : "Select a range of at most one year.", false, null, true, null, null, 54);
        } else {
            ActivityBridge rangeState = this.rangeState;
            // Only when rangeState.hasPermission(null, false) is true is access requested, with the
            // import continuation handed over. Otherwise no import is attempted.
            if (rangeState.hasPermission(null, false)) {
                ImportAppointmentsContinuation importAppointmentsContinuation = new ImportAppointmentsContinuation(this.store, rangeState, this.externalCalendar, this.dayContext, homeViewModel, startDate, endDate, this.binding, localizedStrings, this.pickRequest, null);
                // The same pickRequest state goes both into the continuation and into
                // requestCalendarAccess.
                ActivityScreensKt.requestCalendarAccess(this.permissionLauncher, this.pickRequest, homeViewModel, localizedStrings, importAppointmentsContinuation);
            } else {
                ActivityScreensKt.showInvalidRange(homeViewModel, localizedStrings);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
