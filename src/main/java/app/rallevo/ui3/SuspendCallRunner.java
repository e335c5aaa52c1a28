package app.rallevo.ui3;

import app.rallevo.ui2.ResultUtils;

/**
 * Coroutine body that rethrows any failure carried in $result and then runs action once, returning
 * its result.
 */
public final class SuspendCallRunner extends j2.i_2 implements q2.e_2 {
    public final q2.a_2 action;

    public SuspendCallRunner(q2.a_2 action, h2.c_2 $completion) {
        super(2, $completion);
        this.action = action;
    }

    @Override
    public final Object h(Object o, Object continuation) {
        C2.C_2 p1 = (C2.C_2) o;
        return ((SuspendCallRunner) j((h2.c_2) continuation, p1)).l(d2.y_2.a);
    }

    @Override
    public final h2.c_2 j(h2.c_2 completion, Object value) {
        // Each new copy shares the same action and takes only the new completion.
        return new SuspendCallRunner(this.action, completion);
    }

    @Override
    public final Object l(Object $result) {
        i2.a_2 obj = i2.a_2.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        return this.action.a();
    }
}
