/*
 * Runs one of several tap actions for an activity, chosen by id and driven by the value held in
 * dateState. Case 0 reads that value as a LocalTime, and every other case reads it as a LocalDate.
 * Cases 3 and 5 build a second handler with id 4 or 6 and pass it to performAction together with
 * ErrorHandler(16), so the AgendaStore write in that case runs through the view model. Cases 4 and
 * 6 return the result of the store call; the rest return Unit.
 */
package app.rallevo.ui3;

import app.rallevo.actions.ActionDispatcher;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.handlers.ErrorHandler;
import app.rallevo.core.SkipKind;

import java.time.LocalDate;
import java.time.LocalTime;

public final class CalendarActionHandler implements q2.a_2 {
    public final int id;
    public final HomeViewModel viewModel;
    public final Activity activity;
    public final androidx.compose.runtime.MutableState dateState;

    public CalendarActionHandler(HomeViewModel homeViewModel, Activity activity, androidx.compose.runtime.MutableState mutableState, int i) {
        this.id = i;
        this.viewModel = homeViewModel;
        this.activity = activity;
        this.dateState = mutableState;
    }

    @Override public final Object a() {
        switch (this.id) {
            case 0:
                androidx.compose.runtime.MutableState mutableState = this.dateState;
                LocalTime localTime = (LocalTime) mutableState.getValue();
                // The time falls back from the state value to the activity's configured time, then
                // to noon. With both null, the picker opens at 12:00.
                if (localTime == null && (localTime = this.activity.getConfig().time) == null) {
                    localTime = LocalTime.NOON;
                }
                r2.i_2.b(localTime);
                HomeViewModel homeViewModel = this.viewModel;
                // The picker receives the resolved time and a StateSetter built on the same
                // dateState.
                homeViewModel.pushTimePicker(localTime, new StateSetter(mutableState, 12));
                return kotlin.Unit.INSTANCE;
            case 1:
                LocalDate day = (LocalDate) this.dateState.getValue();
                // The same day is passed as both bounds, so the log sheet covers a single day.
                this.viewModel.addLogSheet(this.activity.id, day, day);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.openLogEntry(this.activity.id, (LocalDate) this.dateState.getValue());
                return kotlin.Unit.INSTANCE;
            case 3:
                this.viewModel.performAction(new CalendarActionHandler(this.viewModel, this.activity, this.dateState, 4), new ErrorHandler(16));
                return kotlin.Unit.INSTANCE;
            case 4:
                AgendaStore app = this.viewModel.app;
                String id = this.activity.id;
                androidx.compose.runtime.MutableState mutableState2 = this.dateState;
                // Both range ends read the same state, so the range spans exactly one day.
                return AgendaStore.addActivityRange(app, id, (LocalDate) mutableState2.getValue(), (LocalDate) mutableState2.getValue(), SkipKind.EXCLUDE, true);
            case 5:
                this.viewModel.performAction(new CalendarActionHandler(this.viewModel, this.activity, this.dateState, 6), new ErrorHandler(16));
                return kotlin.Unit.INSTANCE;
            case 6:
                AgendaStore app2 = this.viewModel.app;
                Activity activity = this.activity;
                return AgendaStore.commitWithDefaults(app2, false, false, new ActionDispatcher(activity.id, 7, (LocalDate) this.dateState.getValue()), 2);
            // The default case serves id 7 and any other unlisted id. The open sheet is dismissed
            // before Reschedule is pushed onto sheetStack.
            default:
                HomeViewModel homeViewModel2 = this.viewModel;
                homeViewModel2.dismissSheet();
                homeViewModel2.sheetStack.add(new Reschedule(this.activity.id, (LocalDate) this.dateState.getValue()));
                return kotlin.Unit.INSTANCE;
        }
    }
}
