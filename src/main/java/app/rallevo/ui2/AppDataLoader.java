/*
 * Runs as a two-argument coroutine body that loads AppData from the backup a store keeps under a
 * key. invoke builds a fresh copy through j holding the same store and key, then runs
 * invokeSuspend. That passes the incoming result to ActivityRules.throwOnFailure and returns the
 * decoded data, or null when no backup string exists.
 */
package app.rallevo.ui2;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import j2.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.time.LocalDateTime;

public final class AppDataLoader extends SuspendLambda implements Function2 {
    public final String key;
    public final AgendaStore store;

    public AppDataLoader(AgendaStore store, String str, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.key = str;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppDataLoader) j((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation j(Continuation continuation, Object value) {
        return new AppDataLoader(this.store, this.key, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityRules.throwOnFailure(obj);
        AgendaStore store = this.store;
        String key = this.key;
        AppData data;
        // Read and decode while holding the store's lock
        synchronized (store) {
            String s = store.storage.readBackup(key);
            // The store's clock is invoked inside the lock, so decoding uses its current time. A
            // null backup skips decoding, and the coroutine's result is then null.
            data = s != null ? AppDataCodec.decode(s, (LocalDateTime) store.clock.invoke()) : null;
        }
        return data;
    }
}
