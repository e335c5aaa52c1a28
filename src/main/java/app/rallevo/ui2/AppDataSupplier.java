/*
 * Produces a value from one AppData each time a() is called: kinds 0 and 2 build a new DataIndex
 * over it, and every other kind returns BackupValidator.isConsistent on it with a null second
 * argument.
 */
package app.rallevo.ui2;

import app.rallevo.core.AppData;

import q2.a_2;

public final class AppDataSupplier implements a_2 {
    public final int kind;
    public final AppData data;

    public AppDataSupplier(AppData data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object a() {
        AppData appData = this.data;
        // Nothing is cached, so each call builds a fresh index or runs the check again.
        switch (this.kind) {
            case 0:
                AppData.Companion.getClass();
                return new DataIndex(appData);
            case 1:
                AppData.Companion.getClass();
                return BackupValidator.isConsistent(appData, null);
            case 2:
                AppData.Companion.getClass();
                return new DataIndex(appData);
            default:
                AppData.Companion.getClass();
                return BackupValidator.isConsistent(appData, null);
        }
    }
}
