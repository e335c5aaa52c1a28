/*
 * Turns a Boolean result into a call to ActivityBridge.applyRecord and reports the outcome as a
 * Boolean. Mode 0 uses the incoming value only for a null check, applies the record and passes
 * applyRecord's result on to another SyncCompletionCallback. Mode 1 refreshes the HomeViewModel,
 * applies the record only when the incoming value is true, passes the combined result to a
 * Function1 and, on true, posts Unit on the activity's eventChannel. target and callback are typed
 * Object and cast for each mode, so each constructor works only with its own mode.
 */
package app.rallevo.sync;

import app.rallevo.android.MainActivity;

import app.rallevo.platform.ActivityBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.rallevo.core.DailySource;

import app.rallevo.ui3.HomeViewModel;

public final class SyncCompletionCallback implements Function1 {
    public final int mode;
    public final Object callback;
    public final DailySource job;
    public final boolean flag;
    /**
     * Holds an outer SyncCompletionCallback in mode 0 and a HomeViewModel in mode 1.
     */
    public final Object target;

    public SyncCompletionCallback(SyncCompletionCallback syncCompletionCallback, ActivityBridge activityBridge, DailySource recordType, boolean z) {
        this.mode = 0;
        this.target = syncCompletionCallback;
        this.callback = activityBridge;
        this.job = recordType;
        this.flag = z;
    }

    public SyncCompletionCallback(HomeViewModel homeViewModel, DailySource recordType, boolean z, Function1 function1) {
        this.mode = 1;
        this.target = homeViewModel;
        this.job = recordType;
        this.flag = z;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Object obj2 = this.target;
        Object obj3 = this.callback;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                // getClass only forces a null check; the Boolean's value does not change what
                // happens.
                bool.getClass();
                Boolean applyRecord = ((ActivityBridge) obj3).applyRecord(this.job, this.flag);
                ((SyncCompletionCallback) obj2).invoke(applyRecord);
                return Unit.INSTANCE;
            default:
                Boolean bool2 = (Boolean) obj;
                boolean booleanValue = bool2.booleanValue();
                HomeViewModel homeViewModel = (HomeViewModel) obj2;
                homeViewModel.bumpRefresh();
                ActivityBridge activityBridge = homeViewModel.host;
                DailySource recordType = this.job;
                boolean z = false;
                // && short-circuits, so a false input never calls applyRecord. The result is true
                // only when the input is true and applyRecord returns true.
                if (booleanValue && activityBridge.applyRecord(recordType, this.flag)) {
                    z = true;
                }
                Boolean valueOf = Boolean.valueOf(z);
                ((Function1) obj3).invoke(valueOf);
                Unit unit = Unit.INSTANCE;
                if (valueOf.booleanValue()) {
                    ((MainActivity) activityBridge.activity).eventChannel.p(unit);
                }
                return unit;
        }
    }

    /** Reports whether the permission is there; the same as invoke. */
    public final void onResult(Boolean granted) {
        invoke(granted);
    }
}
