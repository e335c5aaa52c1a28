/*
 * Suspend lambda of arity 2 that returns the Boolean it is given, unchanged. The h method asks j
 * for a fresh instance holding the value in Z$0 and runs its l with Unit. The l method rethrows a
 * failed input and otherwise returns Z$0.
 */
package app.rallevo.sync;

import app.rallevo.ui2.ActivityRules;

public final class BooleanPredicateLambda extends j2.i_2 implements q2.e_2 {
    public boolean Z$0;

    public BooleanPredicateLambda(int arity, kotlin.coroutines.Continuation completion) {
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
        BooleanPredicateLambda lambda = new BooleanPredicateLambda(2, completion);
        // Unboxing after the cast makes a null argument throw NullPointerException here.
        lambda.Z$0 = (Boolean) value;
        return lambda;
    }

    @Override
    public final Object h(Object value, Object completion) {
        return ((BooleanPredicateLambda) j((kotlin.coroutines.Continuation) completion, value)).l(kotlin.Unit.INSTANCE);
    }
}
