/*
 * Reads the list kept in the storage's recovery file as a coroutine step. h makes a fresh instance
 * through j and runs l, which does the work while holding the store's monitor so it does not
 * interleave with other locked store work. The result starts as e2.v_2.f and is replaced only by a
 * successful read.
 */
package app.rallevo.ui2;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.SnapshotStore;

import java.io.File;
import java.util.List;

/** Reads the list kept in the storage's backup file under the store's lock; empty when it is missing or unreadable. */
public final class LoadStoredListCoroutine extends j2.i_2 implements q2.e_2 {
    public final AgendaStore $store;

    public LoadStoredListCoroutine(AgendaStore $receiver, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        $store = $receiver;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
        return ((LoadStoredListCoroutine) j((kotlin.coroutines.Continuation) p2, scope)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation $completion, Object value) {
        return new LoadStoredListCoroutine(this.$store, $completion);
    }

    @Override
    public final Object l(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityRules.throwOnFailure($result);
        AgendaStore $receiver = this.$store;
        Object obj;
        synchronized ($receiver) {
            SnapshotStore storage = $receiver.storage;
            File backupFile = storage.recoveryFile;
            boolean exists = backupFile.exists();
            obj = e2.v_2.f;
            if (exists) {
                Object loaded;
                try {
                    // Any throwable from openDatabase is caught and wrapped as a failure value
                    // instead of escaping the lock.
                    loaded = (List) storage.openDatabase(backupFile, true, null, new ProjectionFunction(storage, 23));
                } catch (Throwable throwable) {
                    loaded = ActivityRules.createFailure(throwable);
                }
                // A failure value is dropped, so an unreadable file yields the same result as a
                // missing one.
                if (!(loaded instanceof kotlin.Result.Failure)) {
                    obj = loaded;
                }
                obj = (List) obj;
            }
        }
        return obj;
    }
}
