/*
 * Coroutine body that hands back the Boolean it was started with: h makes a copy through j, which
 * unboxes the argument into flag, and l returns flag boxed again. A null argument throws
 * NullPointerException during the unboxing in j.
 */
package app.rallevo.sync;

import app.rallevo.ui2.ActivityChecks;

public final class ToggleJob extends j2.i_2 implements q2.e_2 {
    public boolean flag;

    public ToggleJob(int argumentCount, kotlin.coroutines.Continuation continuation) {
        super(argumentCount, continuation);
    }

    @Override
    public final Object h(Object o, Object o1) {
        Boolean value = (Boolean) o;
        return ((ToggleJob) j((kotlin.coroutines.Continuation) o1, value)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object o) {
        // The copy always uses argument count 2, regardless of the count this instance received.
        ToggleJob toggleJob = new ToggleJob(2, continuation);
        toggleJob.flag = (Boolean) o;
        return toggleJob;
    }

    @Override
    public final Object l(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityChecks.throwOnFailure(o);
        return Boolean.valueOf(flag);
    }
}
