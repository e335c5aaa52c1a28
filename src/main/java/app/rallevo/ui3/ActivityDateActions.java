/*
 * Bundles a HomeViewModel, an Activity and a date into one no-argument action, with `kind`
 * choosing what `invoke` does. Kinds 0, 3 and 4 do not act themselves. Each builds a second
 * instance with kind 1, 5 or 6 and passes it to `performAction` with `C2.w_2(16)`, so the store
 * work runs later inside that call. Kinds 1, 5 and 6 call into the store and return its result.
 * Kinds 2, 7, 8 and the default open log entries or log sheets and return Unit.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.ActionHandler;
import app.rallevo.core.SkipKind;
import app.rallevo.ui2.TimerAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class ActivityDateActions implements Function0 {
    public final Activity activity;
    public final LocalDate date;
    public final int kind;
    public final HomeViewModel viewModel;

    public ActivityDateActions(HomeViewModel viewModel, Activity activity, LocalDate date, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.activity = activity;
        this.date = date;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Activity first = this.activity;
                LocalDate firstDate = this.date;
                // The pairings are 0 to 1, 3 to 5 and 4 to 6. Changing a wrapped kind number
                // changes which store call `performAction` ends up running.
                this.viewModel.performAction(new ActivityDateActions(this.viewModel, first, firstDate, 1), new C2.w_2(16));
                break;
            case 1:
                // A null date throws NullPointerException here, before anything is committed.
                Intrinsics.checkNotNull(this.date);
                Intrinsics.checkNotNullParameter(this.activity.id, "id");
                // The commit's result is returned instead of Unit. A TimerAction with code 2 for
                // this activity and date is passed together with `false`, `false` and 3.
                return AgendaStore.commitWithDefaults(this.viewModel.app, false, false, new TimerAction(this.activity.id, this.date, this.viewModel.app, 2), 3);
            case 2:
                this.viewModel.openLogEntry(this.activity.id, this.date);
                break;
            case 3:
                Activity second = this.activity;
                LocalDate secondDate = this.date;
                this.viewModel.performAction(new ActivityDateActions(this.viewModel, second, secondDate, 5), new C2.w_2(16));
                break;
            case 4:
                Activity third = this.activity;
                LocalDate thirdDate = this.date;
                this.viewModel.performAction(new ActivityDateActions(this.viewModel, third, thirdDate, 6), new C2.w_2(16));
                break;
            case 5:
                Intrinsics.checkNotNullParameter(this.activity.id, "aid");
                Intrinsics.checkNotNullParameter(this.date, "date");
                // Returns the result of `updateActivity`, which gets an ActionHandler built from
                // the date, a null and the app.
                return this.viewModel.app.updateActivity(this.activity.id, new ActionHandler(this.date, null, this.viewModel.app));
            case 6:
                // The same date is passed as both start and end, so the range spans one day. It is
                // added with SkipKind.EXCLUDE and `true`.
                return AgendaStore.addActivityRange(this.viewModel.app, this.activity.id, this.date, this.date, SkipKind.EXCLUDE, true);
            case 7:
                // Kinds 7 and 8 behave the same: each opens a log sheet whose start and end are
                // both this date.
                this.viewModel.addLogSheet(this.activity.id, this.date, this.date);
                break;
            case 8:
                this.viewModel.addLogSheet(this.activity.id, this.date, this.date);
                break;
            default:
                // Any kind above 8 opens the log entry, exactly as kind 2 does.
                this.viewModel.openLogEntry(this.activity.id, this.date);
                break;
        }
        return Unit.INSTANCE;
    }
}
