/*
 * Computes the SyncResult for one daily binding from a window of readings, or gives null when
 * syncing is not allowed. The a() method checks the binding with
 * ExternalSyncManager.canSyncBinding, passing the manual flag. When force is set, it also needs
 * the manager's app to be available. It then hands the window's samples, from and to dates, and
 * limited flag to AgendaStore.computeResult$default.
 */
package app.rallevo.sync;

import app.rallevo.status.StatusKt;
import app.rallevo.ui2.SyncResult;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.DailyBinding;

import java.time.LocalDate;
import java.util.ArrayList;

public final class AutoSyncTask implements q2.a_2 {
    public final boolean force;
    public final ExternalSyncManager settings;
    public final AgendaStore source;
    public final DailyBinding binding;
    public final HealthRead window;
    public final AppData appData;
    public final boolean notifyUser;
    public final boolean manual;

    public AutoSyncTask(boolean z, ExternalSyncManager healthConnectManager, AgendaStore agendaStore, DailyBinding dailyBinding, HealthRead healthRead, AppData appData, boolean z2, boolean z3) {
        this.force = z;
        this.settings = healthConnectManager;
        this.source = agendaStore;
        this.binding = dailyBinding;
        this.window = healthRead;
        this.appData = appData;
        this.notifyUser = z2;
        this.manual = z3;
    }

    @Override
    public final Object a() {
        boolean manual = this.manual;
        ExternalSyncManager settings = this.settings;
        DailyBinding binding = this.binding;
        SyncResult syncResult;
        // Only syncs when the binding allows it and, if forced, the service is available
        if (ExternalSyncManager.canSyncBinding(settings, binding, manual) && (!this.force || StatusKt.isAvailable(settings.app))) {
            String aid = binding.aid;
            HealthRead window = this.window;
            ArrayList samples = window.samples;
            LocalDate to = window.to;
            boolean notifyUser = this.notifyUser;
            boolean limited = window.limited;
            // The trailing 8 sets only bit 3 of the default mask, so the fourth parameter, passed
            // here as null, takes its declared default. Every other argument is used as given.
            syncResult = AgendaStore.computeResult$default(this.source, aid, binding.source, samples, null, this.appData, binding, window.from, to, notifyUser, limited, 8);
        } else {
            // A binding that is not synced yields null, which differs from a SyncResult whose
            // counts are all zero.
            syncResult = null;
        }
        return syncResult;
    }
}
