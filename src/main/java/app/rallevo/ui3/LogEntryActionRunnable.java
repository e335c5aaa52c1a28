/*
 * Opens a sheet for one log entry of an activity by pushing a LogRecord, built from the activity
 * id and the entry's date and entryId, onto the view model's sheet stack. Kinds 0 to 2 only push;
 * any other kind calls dismissSheet first and pushes afterwards.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.LogEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogEntryActionRunnable implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final Activity activity;
    public final LogEntry entry;

    public LogEntryActionRunnable(HomeViewModel homeViewModel, Activity activity, LogEntry logEntry, int i2) {
        this.kind = i2;
        this.viewModel = homeViewModel;
        this.activity = activity;
        this.entry = logEntry;
    }

    @Override
    public final Object invoke() {
        int i2 = this.kind;
        Activity activity = this.activity;
        LogEntry logEntry = this.entry;
        HomeViewModel homeViewModel = this.viewModel;
        switch (i2) {
            // Cases 0, 1 and 2 have identical bodies.
            case 0:
                homeViewModel.sheetStack.add(new LogRecord(activity.id, logEntry.date, logEntry.entryId));
                return Unit.INSTANCE;
            case 1:
                homeViewModel.sheetStack.add(new LogRecord(activity.id, logEntry.date, logEntry.entryId));
                return Unit.INSTANCE;
            case 2:
                homeViewModel.sheetStack.add(new LogRecord(activity.id, logEntry.date, logEntry.entryId));
                return Unit.INSTANCE;
            default:
                // Dismissal comes before the push, so dismissSheet acts on the stack as it was
                // before the new record is added.
                homeViewModel.dismissSheet();
                homeViewModel.sheetStack.add(new LogRecord(activity.id, logEntry.date, logEntry.entryId));
                return Unit.INSTANCE;
        }
    }
}
