/*
 * Suspend lambda that returns its one Boolean argument as is. Calling h creates a new instance
 * through j, which stores the argument in Z$0, then runs it with Unit. The l method rethrows a
 * failed input before returning the stored flag.
 */
package app.rallevo.sync;

import app.rallevo.ui2.ActivityRules;

public final class FlagEchoLambda extends j2.i_2 implements q2.e_2 {
    public boolean Z$0;

    public FlagEchoLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object l(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityRules.rethrowIfFailed(result);
        return this.Z$0;
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation completion, Object value) {
        FlagEchoLambda lambda = new FlagEchoLambda(2, completion);
        // A null argument fails at this unboxing with NullPointerException, and any other
        // non-Boolean fails with ClassCastException.
        lambda.Z$0 = (Boolean) value;
        return lambda;
    }

    @Override
    public final Object h(Object value, Object completion) {
        return ((FlagEchoLambda) j((kotlin.coroutines.Continuation) completion, value)).l(kotlin.Unit.INSTANCE);
    }
}
