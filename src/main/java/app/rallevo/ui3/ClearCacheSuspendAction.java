/*
 * A one-shot coroutine body that calls `handleBack` on the captured HomeViewModel. `invoke` makes
 * a fresh instance bound to the given continuation through `j`. It then runs `invokeSuspend` on
 * that instance with Unit and returns Unit, so `handleBack` runs before `invoke` returns.
 * `invokeSuspend` first passes its result argument to `ActivityRules.throwOnFailure`, and only
 * then calls `handleBack`.
 */
package app.rallevo.ui3;

import kotlinx.coroutines.CoroutineScope;
import app.rallevo.ui2.ActivityRules;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import q2.Function2;

public final class ClearCacheSuspendAction extends j2.i_2 implements Function2 {

    public final HomeViewModel model;

    public ClearCacheSuspendAction(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = homeViewModel;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        // `j` ignores the scope value and wraps only the continuation, so each invocation works on
        // its own instance.
        ClearCacheSuspendAction action = (ClearCacheSuspendAction) j((Continuation) continuationObject, scope);
        kotlin.Unit unit = Unit.INSTANCE;
        // Whatever `invokeSuspend` returns is dropped; the caller always gets Unit.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation j(Continuation continuation, Object value) {
        return new ClearCacheSuspendAction(this.model, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityRules.throwOnFailure(result);
        this.model.handleBack();
        return Unit.INSTANCE;
    }
}
