/*
 * Coroutine body that closes the HomeViewModel's sheet by calling dismissSheet. Calling invoke
 * first makes a fresh instance bound to the given continuation through j, then runs that copy's
 * invokeSuspend with Unit, so the receiver itself is never resumed.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import q2.Function2;

public final class ClearStoreContinuation extends j2.i_2 implements Function2 {
    public final HomeViewModel store;

    public ClearStoreContinuation(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.store = homeViewModel;
    }

    @Override // q2.Function2
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        // The scope object is not used by j; the copy only shares the same store and takes the
        // passed continuation.
        ClearStoreContinuation clearStoreContinuation = (ClearStoreContinuation) j((Continuation) obj2, coroutineScope);
        kotlin.Unit unit = Unit.INSTANCE;
        clearStoreContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation j(Continuation continuation, Object obj) {
        return new ClearStoreContinuation(this.store, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body has no suspension point: after this call it runs dismissSheet once and
        // completes with Unit.
        ActivityRules.throwOnFailure(obj);
        this.store.dismissSheet();
        return Unit.INSTANCE;
    }
}
