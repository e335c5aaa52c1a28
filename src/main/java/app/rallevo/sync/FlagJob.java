/*
 * Coroutine body that echoes a Boolean: h copies itself through j, which stores the argument in
 * flag, and l returns that flag boxed. The argument must be a non-null Boolean, since j unboxes it
 * and a null throws NullPointerException.
 */
package app.rallevo.sync;

import app.rallevo.ui2.ActivityChecks;

public final class FlagJob extends j2.i_2 implements q2.e_2 {
    public boolean flag;

    public FlagJob(int argumentCount, kotlin.coroutines.Continuation continuation) {
        super(argumentCount, continuation);
    }

    @Override
    public final Object h(Object o, Object o1) {
        Boolean value = (Boolean) o;
        return ((FlagJob) j((kotlin.coroutines.Continuation) o1, value)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object o) {
        // The copy is always built with argument count 2, whatever count this instance was given.
        FlagJob flagJob = new FlagJob(2, continuation);
        flagJob.flag = (Boolean) o;
        return flagJob;
    }

    @Override
    public final Object l(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityChecks.throwOnFailure(o);
        return Boolean.valueOf(flag);
    }
}
