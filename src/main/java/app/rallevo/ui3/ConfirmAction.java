/*
 * Handles a Boolean outcome for loading calendars, in one of two modes chosen by the constructor.
 * On true it starts loading on the given coroutine scope; on false it shows an error through the
 * view model. Mode 0 uses flag as its own guard and starts LoadCalendarsCoroutine. Mode 1 passes
 * inProgress to launchSyncOnce together with a CalendarLoadCoroutine. The two constructors take
 * the same values in different orders, so their three MutableState arguments must be matched by
 * position.
 */
package app.rallevo.ui3;

import app.rallevo.platform.ActivityBridge;
import C2.F_2;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.rallevo.sync.CalendarLoadCoroutine;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.LocalizedStrings;
import kotlin.Unit;

public final class ConfirmAction implements q2.c_2 {
    public final int mode;
    public final LocalizedStrings callback;
    public final CoroutineScope coroutineScope;
    public final MutableState dialogState;
    public final MutableState flag;
    public final MutableState inProgress;
    public final HomeViewModel scope;
    public final ActivityBridge worker;

    public ConfirmAction(ActivityBridge worker, HomeViewModel homeViewModel, MutableState mutableState, MutableState mutableState2, LocalizedStrings localizedStrings, CoroutineScope coroutineScope, MutableState mutableState3) {
        this.mode = 1;
        this.coroutineScope = coroutineScope;
        this.flag = mutableState;
        this.worker = worker;
        this.scope = homeViewModel;
        this.dialogState = mutableState2;
        this.inProgress = mutableState3;
        this.callback = localizedStrings;
    }

    public ConfirmAction(CoroutineScope coroutineScope, MutableState mutableState, ActivityBridge worker, HomeViewModel homeViewModel, MutableState mutableState2, MutableState mutableState3, LocalizedStrings localizedStrings) {
        this.mode = 0;
        this.worker = worker;
        this.scope = homeViewModel;
        this.flag = mutableState;
        this.dialogState = mutableState2;
        this.callback = localizedStrings;
        this.coroutineScope = coroutineScope;
        this.inProgress = mutableState3;
    }

    @Override
    public final Object i(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (this.mode) {
            case 0:
                HomeViewModel homeViewModel = this.scope;
                LocalizedStrings localizedStrings = this.callback;
                if (booleanValue) {
                    MutableState mutableState = this.flag;
                    // Mode 0 guards on flag, not on inProgress. Flag is set before the coroutine
                    // goes to F_2.s, so another true while it stays set starts no second load.
                    if (!((Boolean) mutableState.getValue()).booleanValue()) {
                        mutableState.setValue(Boolean.TRUE);
                        LoadCalendarsCoroutine loadCoroutine = new LoadCalendarsCoroutine(this.worker, this.scope, this.dialogState, this.inProgress, this.callback, this.flag, null);
                        F_2.s(this.coroutineScope, null, null, loadCoroutine, 3);
                    }
                } else {
                    ActivityScreensKt.showExternalAppError(homeViewModel, localizedStrings);
                }
                return Unit.INSTANCE;
            default:
                HomeViewModel homeViewModel2 = this.scope;
                LocalizedStrings localizedStrings2 = this.callback;
                if (booleanValue) {
                    // CalendarLoadCoroutine is built with 1 as its last argument and receives flag
                    // and dialogState, while inProgress goes to launchSyncOnce.
                    ActivityScreensKt.launchSyncOnce(this.coroutineScope, this.inProgress, homeViewModel2, localizedStrings2, new CalendarLoadCoroutine(this.worker, this.scope, this.flag, this.dialogState, this.callback, null, 1));
                } else {
                    // In mode 1 a false result shows the sync error; in mode 0 it shows the
                    // external app error.
                    ActivityScreensKt.showSyncError(homeViewModel2, localizedStrings2);
                }
                return Unit.INSTANCE;
        }
    }
}
