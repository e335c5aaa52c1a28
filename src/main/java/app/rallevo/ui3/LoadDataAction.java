/*
 * Starts a data load for the home screen when its action fires. If the flag read from loadingState
 * is already set, or the gate reports no permission, it shows the sync error instead. Otherwise it
 * marks loadingState true and hands performAction an ActionLambda (id 2) built over the store,
 * bindings, app data, calendar binding and both selected-date states. It also passes a
 * SyncStatusCallback that shares the same loadingState and view model.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.CalendarBinding;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.LocalizedStrings;

import java.util.List;

public final class LoadDataAction implements q2.a_2 {
    public final app.rallevo.platform.ActivityBridge gate;
    public final HomeViewModel viewModel;
    public final androidx.compose.runtime.MutableState loadingState;
    public final AgendaStore core;
    public final List bindings;
    public final AppData appData;
    public final CalendarBinding calendarBinding;
    public final androidx.compose.runtime.MutableState selectedDate;
    public final androidx.compose.runtime.MutableState selectedEnd;
    public final LocalizedStrings callbacks;

    public LoadDataAction(app.rallevo.platform.ActivityBridge gate, HomeViewModel homeViewModel, androidx.compose.runtime.MutableState mutableState, AgendaStore agendaStore, List list, AppData appData, CalendarBinding calendarBinding, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, LocalizedStrings localizedStrings) {
        this.gate = gate;
        this.viewModel = homeViewModel;
        this.loadingState = mutableState;
        this.core = agendaStore;
        this.bindings = list;
        this.appData = appData;
        this.calendarBinding = calendarBinding;
        this.selectedDate = mutableState2;
        this.selectedEnd = mutableState3;
        this.callbacks = localizedStrings;
    }

    @Override public final Object a() {
        androidx.compose.runtime.MutableState mutableState = this.loadingState;
        boolean flag = ActivityScreensKt.readFlag(mutableState);
        HomeViewModel homeViewModel = this.viewModel;
        LocalizedStrings localizedStrings = this.callbacks;
        // hasPermission is called with null and false. Because || short-circuits, the permission
        // check runs only when the flag is not set.
        if (flag || !this.gate.hasPermission(null, false)) {
            ActivityScreensKt.showSyncError(homeViewModel, localizedStrings);
        } else {
            // The flag is raised before the action is dispatched. This class never clears it, and
            // SyncStatusCallback is the only object it passes the state to.
            mutableState.setValue(Boolean.TRUE);
            homeViewModel.performAction(new ActionLambda(this.core, this.bindings, this.appData, this.calendarBinding, this.selectedDate, this.selectedEnd, 2), new SyncStatusCallback(mutableState, homeViewModel, localizedStrings));
        }
        return kotlin.Unit.INSTANCE;
    }
}
