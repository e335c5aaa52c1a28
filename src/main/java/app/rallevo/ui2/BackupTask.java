/*
 * Bundles arguments for one of two callbacks, chosen by which constructor ran. Mode 0 receives a
 * SqliteDatabase and runs a SnapshotJob over the stored snapshot values inside
 * sqliteDatabase.transaction. Mode 1 receives a Boolean and bumps the home view model's refresh.
 * It then either sends an event through the main activity's channel or shows an action message.
 */
package app.rallevo.ui2;

import app.rallevo.android.MainActivity;
import app.rallevo.core.AppData;
import app.rallevo.core.DailyBinding;
import app.rallevo.core.SnapshotStore;
import app.rallevo.sync.SqliteDatabase;
import app.rallevo.ui3.ActionLambda2;
import app.rallevo.ui3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BackupTask implements Function1 {
    /**
     * Set to 0 by the snapshot constructor and 1 by the home constructor; invoke treats any value
     * but 0 as the home path.
     */
    public final int id;

    public final Object subject;

    public final Object current;

    /**
     * Mode 0 hands it to SnapshotJob, where it gates the before-restore write; mode 1 uses it to
     * decide whether to show the action message.
     */
    public final boolean flag;

    public final Object payload;

    public final Object owner;

    public BackupTask(boolean flag, StoredSnapshot previous, AppData appData, SnapshotStore snapshotStore, StoredSnapshot latest) {
        this.id = 0;
        this.flag = flag;
        this.subject = previous;
        this.payload = appData;
        this.owner = snapshotStore;
        this.current = latest;
    }

    public BackupTask(LocalizedStrings localizedStrings, DailyBinding dailyBinding, HomeViewModel homeViewModel, String message, boolean flag) {
        this.id = 1;
        this.owner = localizedStrings;
        this.current = dailyBinding;
        this.subject = homeViewModel;
        this.payload = message;
        this.flag = flag;
    }

    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                SqliteDatabase sqliteDatabase = (SqliteDatabase) obj;
                Intrinsics.checkNotNullParameter(sqliteDatabase, "db");
                AppData appData = (AppData) this.payload;
                StoredSnapshot latest = (StoredSnapshot) this.current;
                boolean restoring = this.flag;
                StoredSnapshot previous = (StoredSnapshot) this.subject;
                SnapshotStore snapshotStore = (SnapshotStore) this.owner;
                // The values are copied into a SnapshotJob together with the database because the
                // job is a Function0 and gets no argument when it runs.
                SnapshotJob job = new SnapshotJob(restoring, previous, appData, snapshotStore, sqliteDatabase, latest);
                sqliteDatabase.transaction(job);
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).getClass();
                HomeViewModel homeViewModel = (HomeViewModel) this.subject;
                homeViewModel.bumpRefresh();
                // autoMaintain wins: when it is set, only the event is sent and no message
                // appears, even if flag is true.
                if (((DailyBinding) this.current).autoMaintain) {
                    ((MainActivity) homeViewModel.host.activity).eventChannel.send(Unit.INSTANCE);
                } else if (this.flag) {
                    ActionLambda2 action = new ActionLambda2(8, (LocalizedStrings) this.owner, homeViewModel);
                    homeViewModel.host.showAction((String) this.payload, action);
                }
                return Unit.INSTANCE;
        }
    }
}
