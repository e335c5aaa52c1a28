package app.rallevo.ui2;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.SnapshotStore;

import java.io.File;
import java.util.List;

/** Reads the list kept in the storage's backup file under the store's lock; empty when it is missing or unreadable. */
public final class LoadStoredListCoroutine extends j2.i_2 implements q2.e_2 {
    public final AgendaStore $store;

    /**
     * The 2 matches the two arguments that h receives.
     */
    public LoadStoredListCoroutine(AgendaStore $receiver, h2.c_2 $completion) {
        super(2, $completion);
        $store = $receiver;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        C2.C_2 scope = (C2.C_2) p1;
        return ((LoadStoredListCoroutine) j((h2.c_2) p2, scope)).l(d2.y_2.a);
    }

    @Override
    public final h2.c_2 j(h2.c_2 $completion, Object value) {
        // Every call builds a new instance bound to the same store. The value argument is ignored.
        return new LoadStoredListCoroutine(this.$store, $completion);
    }

    @Override
    public final Object l(Object $result) {
        i2.a_2 suspended = i2.a_2.COROUTINE_SUSPENDED;
        ActivityRules.throwOnFailure($result);
        AgendaStore $receiver = this.$store;
        Object obj;
        // Holding the store's monitor keeps this read from overlapping any other block
        // synchronized on the same store.
        synchronized ($receiver) {
            SnapshotStore storage = $receiver.storage;
            File backupFile = storage.backupFile;
            boolean exists = backupFile.exists();
            // This default remains the result when the backup file is absent or the load ends in a
            // failure value.
            obj = e2.v_2.f;
            if (exists) {
                Object loaded;
                try {
                    loaded = (List) storage.openOrInitialize(backupFile, true, null, new ProjectionFunction(storage, 23));
                } catch (Throwable throwable) {
                    // Every throwable is turned into a failure value instead of propagating, so a
                    // failed load falls back to the default.
                    loaded = ActivityRules.createFailure(throwable);
                }
                if (!(loaded instanceof d2.k_2)) {
                    obj = loaded;
                }
                obj = (List) obj;
            }
        }
        return obj;
    }
}
