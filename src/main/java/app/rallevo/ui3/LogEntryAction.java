/*
 * Deferred action bound to a HomeViewModel and one LogEntry. Mode 0 and every mode other than 1
 * commit to the view model's app through AgendaStore.commitWithDefaults, using a predicate built
 * from the entry's id, and return that call's result. Mode 1 asks the view model to add a log
 * sheet for the entry's account and date, then returns Unit.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.LogEntry;
import app.rallevo.ui2.ActivityPredicate;
import app.rallevo.ui2.ActivityRules;
import q2.Function0;
import kotlin.Unit;

import java.time.LocalDate;

public final class LogEntryAction implements Function0 {
    public final int mode;
    public final LogEntry entry;
    public final HomeViewModel owner;

    public LogEntryAction(HomeViewModel homeViewModel, LogEntry logEntry, int i) {
        this.mode = i;
        this.owner = homeViewModel;
        this.entry = logEntry;
    }

    @Override
    public final Object invoke() {
        String id;
        switch (this.mode) {
            case 0:
                id = this.entry.entryId;
                r2.Intrinsics.checkNotNullParameter(id, "id");
                return AgendaStore.commitWithDefaults(this.owner.app, false, false, new ActivityPredicate(ActivityRules.entryIdSet(id), 0), 3);
            case 1:
                HomeViewModel homeViewModel = this.owner;
                LogEntry logEntry = this.entry;
                String str = logEntry.accountId;
                LocalDate date = logEntry.date;
                // The entry's single date is passed as both ends of the range.
                homeViewModel.addLogSheet(str, date, date);
                return Unit.INSTANCE;
            default:
                id = this.entry.entryId;
                r2.Intrinsics.checkNotNullParameter(id, "id");
                return AgendaStore.commitWithDefaults(this.owner.app, false, false, new ActivityPredicate(ActivityRules.entryIdSet(id), 0), 3);
        }
    }
}
