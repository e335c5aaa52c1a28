/*
 * A coroutine body that calls handleBack on the stored HomeViewModel and finishes with Unit
 * without suspending. invoke gets a fresh copy from j, bound to the passed continuation, then runs
 * that copy's l step.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import q2.Function2;

public final class RefreshSuspendLambda extends j2.i_2 implements Function2 {

    public final HomeViewModel refresher;

    public RefreshSuspendLambda(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        refresher = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast here, because j ignores it. Each call therefore starts a
        // new instance tied to its own continuation.
        obj2 = ((RefreshSuspendLambda) j((Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).l(Unit.INSTANCE);
        return obj2;
    }

    @Override
    public final Continuation j(Continuation continuation, Object obj) {
        return new RefreshSuspendLambda(refresher, continuation);
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityRules.throwOnFailure(obj);
        refresher.handleBack();
        return Unit.INSTANCE;
    }
}
