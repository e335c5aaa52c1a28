/*
 * Turns a Boolean permission-request result into a fresh permission check on MainActivity and
 * forwards that check's answer to the wrapped callback. Mode 0 asks
 * Descriptors.hasStoragePermission and any other mode asks Descriptors.hasAllFilesAccess.
 */
package app.rallevo.sync;

import app.rallevo.android.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.rallevo.periods.Descriptors;

public final class PermissionCheckCallback implements Function1 {
    public final int mode;
    public final Function1 callback;
    public final MainActivity activity;

    public PermissionCheckCallback(Function1 function1, MainActivity mainActivity, int i) {
        this.mode = i;
        this.callback = function1;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((Boolean) obj).booleanValue();
                Boolean valueOf = Boolean.valueOf(Descriptors.hasStoragePermission(activity));
                callback.invoke(valueOf);
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).booleanValue();
                Boolean valueOf2 = Boolean.valueOf(Descriptors.hasAllFilesAccess(activity));
                callback.invoke(valueOf2);
                return Unit.INSTANCE;
        }
    }
}
