/*
 * Coroutine body that calls dismissSheet on its HomeViewModel when run and then completes with
 * kotlin.Unit. h builds a fresh instance through j and runs its l at once. l contains no
 * suspension point and never returns the suspended marker.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;

public final class CacheClearCoroutine extends j2.i_2 implements q2.e_2 {
    public final HomeViewModel owner;

    public CacheClearCoroutine(HomeViewModel homeViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        CacheClearCoroutine coroutine = (CacheClearCoroutine) j((kotlin.coroutines.Continuation) obj2, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object obj) {
        // The ignored argument is not stored; only the owner carries over to the new instance.
        return new CacheClearCoroutine(this.owner, continuation);
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value goes to ActivityRules.throwOnFailure first, so dismissSheet runs only
        // if that call returns.
        ActivityRules.throwOnFailure(obj);
        this.owner.dismissSheet();
        return kotlin.Unit.INSTANCE;
    }
}
