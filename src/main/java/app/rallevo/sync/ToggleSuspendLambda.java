/*
 * Suspend lambda that returns its one Boolean argument with no inversion. The h method builds a
 * new instance through j with the Boolean in Z$0 and runs l with Unit. The l method rethrows a
 * failed input and otherwise returns Z$0 unchanged.
 */
package app.rallevo.sync;

import app.rallevo.ui2.ActivityRules;

public final class ToggleSuspendLambda extends j2.i_2 implements q2.e_2 {
    public boolean Z$0;

    public ToggleSuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation completion, Object value) {
        ToggleSuspendLambda lambda = new ToggleSuspendLambda(2, completion);
        // The cast and unboxing make a null value throw NullPointerException before the new
        // instance ever runs.
        lambda.Z$0 = (Boolean) value;
        return lambda;
    }

    @Override
    public final Object l(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityRules.rethrowIfFailed(result);
        return this.Z$0;
    }

    @Override
    public final Object h(Object value, Object completion) {
        return ((ToggleSuspendLambda) j((kotlin.coroutines.Continuation) completion, value)).l(kotlin.Unit.INSTANCE);
    }
}
