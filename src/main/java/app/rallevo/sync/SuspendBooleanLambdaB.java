/*
 * Suspend lambda that returns its Boolean argument unchanged. h stores the argument in Z$0 of a
 * fresh instance made by j, then runs l with Unit. l checks the resume value with
 * ActivityChecks.throwOnFailure and then returns Z$0; false in gives false out.
 */
package app.rallevo.sync;

import app.rallevo.ui2.ActivityChecks;

public final class SuspendBooleanLambdaB extends j2.i_2 implements q2.e_2 {
    public boolean Z$0;

    public SuspendBooleanLambdaB(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        Boolean bool = (Boolean) obj;
        // A null Boolean fails here with NullPointerException during unboxing.
        bool.booleanValue();
        SuspendBooleanLambdaB lambda = (SuspendBooleanLambdaB) j((kotlin.coroutines.Continuation) continuation, bool);
        return lambda.l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object obj) {
        // Each call gets its own instance, so concurrent invocations do not overwrite each other's
        // Z$0.
        SuspendBooleanLambdaB lambda = new SuspendBooleanLambdaB(2, continuation);
        lambda.Z$0 = (Boolean) obj;
        return lambda;
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityChecks.throwOnFailure(obj);
        return this.Z$0;
    }
}
