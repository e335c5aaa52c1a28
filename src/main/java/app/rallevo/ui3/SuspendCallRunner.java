/*
 * Coroutine body that runs a Function0 and returns its result. h makes a fresh instance bound to
 * the continuation through j, runs l with Unit and returns whatever l returns. l passes the
 * incoming result through throwOnFailure, then invokes action and returns its value.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ResultUtils;

public final class SuspendCallRunner extends j2.i_2 implements q2.e_2 {
    public final kotlin.jvm.functions.Function0 action;

    public SuspendCallRunner(kotlin.jvm.functions.Function0 action, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.action = action;
    }

    @Override
    public final Object h(Object o, Object continuation) {
        kotlinx.coroutines.CoroutineScope p1 = (kotlinx.coroutines.CoroutineScope) o;
        return ((SuspendCallRunner) j((kotlin.coroutines.Continuation) continuation, p1)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation completion, Object value) {
        return new SuspendCallRunner(this.action, completion);
    }

    @Override
    public final Object l(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons obj = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        return this.action.invoke();
    }
}
