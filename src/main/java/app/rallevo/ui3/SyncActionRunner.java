/*
 * Runs one of three actions for an activity on the home screen. Kind 0 asks to confirm a delete
 * whose follow-up is ActionDispatchAction kind 2. Kind 1 first closes the sheet, then asks the
 * same question with ActionDispatchAction kind 6. Any other kind opens a date-range prompt
 * starting at DayContext.today, with ActionFunction kind 15 receiving the result.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.ActionFunction;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedStrings;
import kotlin.Unit;
import q2.Function0;

public final class SyncActionRunner implements Function0 {
    public final int kind;
    public final HomeViewModel store;
    public final LocalizedStrings strings;
    public final DayContext state;
    public final Activity activity;
    public final AgendaStore callback;

    /**
     * This constructor always sets kind 2, which reaches the default branch. Its parameter order
     * differs from the six-argument one (state and activity come before strings), so arguments
     * must follow each signature.
     */
    public SyncActionRunner(HomeViewModel homeViewModel, DayContext dayContext, Activity activity, LocalizedStrings localizedStrings, AgendaStore agendaStore) {
        this.kind = 2;
        this.store = homeViewModel;
        this.state = dayContext;
        this.activity = activity;
        this.strings = localizedStrings;
        this.callback = agendaStore;
    }

    public SyncActionRunner(HomeViewModel store, LocalizedStrings strings, DayContext state, Activity activity, AgendaStore callback, int kind) {
        this.kind = kind;
        this.store = store;
        this.strings = strings;
        this.state = state;
        this.activity = activity;
        this.callback = callback;
    }

    @Override // q2.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LocalizedStrings localizedStrings = this.strings;
                String deleteLabel = localizedStrings.getDeleteLabel();
                Activity activity = this.activity;
                // The message is built from the DayContext and the activity title. getDeleteLabel
                // supplies both the dialog title and the confirm button label.
                String strBuildDeleteActivityMessage = localizedStrings.buildDeleteActivityMessage(this.state, activity.title);
                String deleteLabel2 = localizedStrings.getDeleteLabel();
                HomeViewModel homeViewModel = this.store;
                AgendaStore agendaStore = this.callback;
                // pushConfirm is passed true here, while GoalChangeHandler passes false.
                homeViewModel.pushConfirm(deleteLabel, strBuildDeleteActivityMessage, deleteLabel2, true, new ActionDispatchAction(homeViewModel, agendaStore, activity, 2));
                return Unit.INSTANCE;
            case 1:
                // The sheet is dismissed before the confirm is pushed, so it is already closed,
                // whichever answer comes later.
                this.store.dismissSheet();
                LocalizedStrings localizedStrings2 = this.strings;
                String deleteLabel3 = localizedStrings2.getDeleteLabel();
                Activity activity2 = this.activity;
                String strBuildDeleteActivityMessage2 = localizedStrings2.buildDeleteActivityMessage(this.state, activity2.title);
                String deleteLabel4 = localizedStrings2.getDeleteLabel();
                HomeViewModel homeViewModel2 = this.store;
                // The confirm matches kind 0 except that the follow-up is ActionDispatchAction
                // kind 6.
                this.store.pushConfirm(deleteLabel3, strBuildDeleteActivityMessage2, deleteLabel4, true, new ActionDispatchAction(homeViewModel2, this.callback, activity2, 6));
                return Unit.INSTANCE;
            default:
                DayContext dayContext = this.state;
                // The prompt starts from today in the DayContext and leaves the two middle
                // arguments null. The ActionFunction captures the same activity, store, strings
                // and callback.
                HomeViewModel.pushDateRangeOrDefault(this.store, dayContext.today, null, null, new ActionFunction(this.activity, this.store, this.strings, this.callback, 15), 6);
                return Unit.INSTANCE;
        }
    }
}
