/*
 * Coroutine body that clears the form's error message by calling setErrorMessage(null). invoke
 * creates a fresh instance for the given continuation through j and runs it at once with Unit; the
 * body never suspends, so that one call finishes it.
 */
package app.rallevo.ui3;

import kotlinx.coroutines.CoroutineScope;
import app.rallevo.ui2.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import j2.SuspendLambda;
import q2.Function2;

public final class ResetCoroutine extends SuspendLambda implements Function2 {
    public final ActivityForm form;

    public ResetCoroutine(ActivityForm form, Continuation continuation) {
        super(2, continuation);
        this.form = form;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ResetCoroutine resetCoroutine = (ResetCoroutine) j((Continuation) obj2, coroutineScope);
        kotlin.Unit unit = Unit.INSTANCE;
        resetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation j(Continuation continuation, Object obj) {
        // Only the form carries over to the copy; the scope passed in is not stored.
        return new ResetCoroutine(this.form, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes to CommonUtils.throwOnFailure before the error message is
        // cleared.
        CommonUtils.throwOnFailure(obj);
        this.form.setErrorMessage(null);
        return Unit.INSTANCE;
    }
}
