/*
 * Adds a date range to one activity through the view model's AgendaStore, holding the start and
 * end until a() runs. Kind 0 records an EXCLUDE range with both dates as given. Any other kind
 * either pauses from the start or excludes up to a resolved end, depending on whether an end is
 * set.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;

import java.time.LocalDate;

public final class ActivityDateActions2 implements q2.a_2 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final Activity activity;
    public final LocalDate start;
    public final LocalDate end;

    public ActivityDateActions2(
            HomeViewModel homeViewModel,
            Activity activity,
            LocalDate startDate,
            LocalDate endDate,
            int kind) {
        this.kind = kind;
        this.viewModel = homeViewModel;
        this.activity = activity;
        this.start = startDate;
        this.end = endDate;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                AgendaStore store = this.viewModel.app;
                String activityId = this.activity.id;
                LocalDate rangeStart = this.start;
                // Kind 0 passes both start and end through r2.i_2.b before use, and hands the end
                // to the store unchanged.
                r2.i_2.b(rangeStart);
                LocalDate rangeEnd = this.end;
                r2.i_2.b(rangeEnd);
                return AgendaStore.addActivityRange(store, activityId, rangeStart, rangeEnd, app.rallevo.core.SkipKind.EXCLUDE, true);
            default:
                HomeViewModel homeViewModel = this.viewModel;
                AgendaStore agendaStore = homeViewModel.app;
                Activity activity = this.activity;
                LocalDate localDate = this.start;
                LocalDate localDate2 = this.end;
                // Here the end decides two values. A null end gives a PAUSE range whose end is
                // null. A set end gives an EXCLUDE range ending at Schedule.resolveEnd(start,
                // end).
                return AgendaStore.addActivityRange(
                        agendaStore,
                        activity.id,
                        localDate,
                        localDate2 != null ? (LocalDate) app.rallevo.core.Schedule.resolveEnd(localDate, localDate2) : null,
                        localDate2 == null ? app.rallevo.core.SkipKind.PAUSE : app.rallevo.core.SkipKind.EXCLUDE,
                        true);
        }
    }
}
