/*
 * Packs a zero-argument callback whose behavior is picked by an integer kind, with owner and
 * target holding the objects that kind casts and acts on. Callers fix the kind and the two objects
 * up front, and invoke later dispatches through a switch. Kinds 0, 1, 3, 4, 8 and the default
 * treat owner as a HomeViewModel, kinds 5 to 7 as an AgendaStore, kind 2 as a coroutine scope and
 * kind 9 as a one-argument function. A mismatch between kind and the stored types only shows up as
 * a ClassCastException when invoke runs.
 */
package app.rallevo.ui3;

import app.rallevo.core.ActivityQuery;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.FabPos;
import app.rallevo.serial.SwitchFunction;
import app.rallevo.ui2.Commitment;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.DashboardSection;
import app.rallevo.ui2.MappingFunction;
import app.rallevo.ui2.PlannerKt;
import app.rallevo.ui2.ReportCategory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.time.DayOfWeek;

// Runs one of several actions, chosen by kind, on the given owner and target.
public final class ActionRunnable implements Function0 {
    public final int kind;
    public final Object target;
    public final Object owner;

    /**
     * Fixed to kind 4, so invoke runs the snackbar's action and then clears the message state;
     * note the argument order is target first, unlike the general constructor.
     */
    public ActionRunnable(SnackbarEvent snackbarEvent, HomeViewModel homeViewModel) {
        this.kind = 4;
        this.target = snackbarEvent;
        this.owner = homeViewModel;
    }

    /**
     * Kind must agree with the owner and target types each case casts to; any value outside 0 to 9
     * falls to the default case.
     */
    public ActionRunnable(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i2 = this.kind;
        Object obj = this.target;
        Object obj2 = this.owner;
        switch (i2) {
            case 0:
                ReportCategory reportCategory = (ReportCategory) obj;
                HomeViewModel homeViewModel = (HomeViewModel) obj2;
                // Case 0 records the category's key as pending and then moves the settings tab to
                // the CATEGORY level.
                homeViewModel.pendingImport.setValue(reportCategory.key);
                homeViewModel.setSettingsTab(ReportLevel.CATEGORY);
                return Unit.INSTANCE;
            case 1:
                HomeViewModel homeViewModel2 = (HomeViewModel) obj2;
                // The tab stack is emptied first for every tab choice, not only for REPORTS.
                homeViewModel2.tabStack.clear();
                AgendaTab agendaTab = (AgendaTab) obj;
                AgendaTab agendaTab2 = AgendaTab.REPORTS;
                // Resets only when moving to REPORTS from another screen: settings tab back to
                // GENERAL, both pending values cleared and a fresh activity filter; choosing
                // REPORTS while already on it keeps those values.
                if (agendaTab == agendaTab2 && homeViewModel2.getScreen() != agendaTab2) {
                    homeViewModel2.setSettingsTab(ReportLevel.GENERAL);
                    homeViewModel2.pendingImport.setValue(null);
                    homeViewModel2.pendingEdit.setValue(null);
                    homeViewModel2.setActivityFilter(new ActivityQuery(null, null, true, 95));
                }
                homeViewModel2.setScreen(agendaTab);
                return Unit.INSTANCE;
            case 2:
                // Hands the scope and a new SessionSyncTask for the store, along with two nulls
                // and 3, to C2.F_2.s; whatever that call returns is discarded and Unit returned.
                C2.F_2.s((kotlinx.coroutines.CoroutineScope) obj2, null, null, new SessionSyncTask((AgendaStore) obj, null), 3);
                return Unit.INSTANCE;
            case 3:
                HomeViewModel homeViewModel3 = (HomeViewModel) obj2;
                FabPos fabPos = (FabPos) obj;
                // Kinds 3, 5 and 7 return the result of update instead of Unit.
                return homeViewModel3.app.update(new SwitchFunction(9, fabPos));
            case 4:
                SnackbarEvent snackbarEvent = (SnackbarEvent) obj;
                // The snackbar's own action runs before the message state is set to null, so if
                // onAction throws, the message stays set.
                snackbarEvent.onAction.invoke();
                ((HomeViewModel) obj2).messageState.setValue(null);
                return Unit.INSTANCE;
            case 5:
                return ((AgendaStore) obj2).update(new MappingFunction(4, (Function1) obj));
            case 6:
                AgendaStore agendaStore = (AgendaStore) obj2;
                DayOfWeek dayOfWeek = (DayOfWeek) obj;
                // Fails with the parameter name ws if the stored day is null, before the store is
                // touched.
                Intrinsics.checkNotNullParameter(dayOfWeek, "ws");
                // Both flags are passed as false, and the day travels inside a SwitchFunction of
                // kind 7.
                AgendaStore.commitWithDefaults(agendaStore, false, false, new SwitchFunction(7, dayOfWeek), 2);
                return Unit.INSTANCE;
            case 7:
                return ((AgendaStore) obj2).update(new SwitchFunction(21, (DashboardSection) obj));
            case 8:
                HomeViewModel homeViewModel4 = (HomeViewModel) obj2;
                // The sheet is dismissed first, then the sheet's onPick is called with null.
                homeViewModel4.dismissSheet();
                ((SheetState) obj).onPick.invoke(null);
                return Unit.INSTANCE;
            case 9:
                ((Function1) obj2).invoke(PlannerKt.toEpochMillis(((DayContext) obj).now));
                return Unit.INSTANCE;
            default:
                HomeViewModel homeViewModel5 = (HomeViewModel) obj2;
                // Any kind above 9 or below 0 lands here: the sheet is closed, then the agenda for
                // the commitment's date is shown.
                homeViewModel5.dismissSheet();
                Commitment commitment = (Commitment) obj;
                homeViewModel5.showAgenda(commitment.date);
                return Unit.INSTANCE;
        }
    }
}
