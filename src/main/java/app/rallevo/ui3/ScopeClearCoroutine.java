/*
 * Coroutine body that calls dismissSheet on the given HomeViewModel and returns Unit. h builds a
 * fresh instance through j with the supplied continuation and runs l on it with Unit. l passes its
 * input through ActivityRules.throwOnFailure before dismissing, and has no suspension point.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;

public final class ScopeClearCoroutine extends j2.i_2 implements q2.e_2 {
    public final HomeViewModel scope;

    public ScopeClearCoroutine(HomeViewModel homeViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = homeViewModel;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        // Each call starts from a new object holding the same view model, so one instance can be
        // invoked repeatedly.
        return ((ScopeClearCoroutine) j((kotlin.coroutines.Continuation) obj2, coroutineScope)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ScopeClearCoroutine(this.scope, continuation);
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityRules.throwOnFailure(obj);
        this.scope.dismissSheet();
        return kotlin.Unit.INSTANCE;
    }
}
