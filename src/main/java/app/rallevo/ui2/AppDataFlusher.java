/*
 * Runs as a two-argument coroutine body that saves the summary of a shared AppData. Each invoke
 * builds a fresh copy through j, bound to the caller's continuation and holding the same data
 * reference, then runs invokeSuspend. That passes the incoming result to
 * ActivityRules.throwOnFailure, calls save once without suspending and returns Unit.
 */
package app.rallevo.ui2;

import app.rallevo.core.AppData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import j2.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AppDataFlusher extends SuspendLambda implements Function2 {
    public final AppData data;

    public AppDataFlusher(AppData appData, Continuation continuation) {
        super(2, continuation);
        this.data = appData;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppDataFlusher) j((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation j(Continuation continuation, Object value) {
        return new AppDataFlusher(this.data, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityRules.throwOnFailure(obj);
        this.data.getSummary().save();
        return Unit.INSTANCE;
    }
}
