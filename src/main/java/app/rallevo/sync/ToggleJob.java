package app.rallevo.sync;

import app.rallevo.ui2.ActivityChecks;

public final class ToggleJob extends j2.i_2 implements q2.e_2 {
    public boolean flag;

    public ToggleJob(int argumentCount, h2.c_2 continuation) {
        super(argumentCount, continuation);
    }

    @Override
    public final Object h(Object o, Object o1) {
        Boolean value = (Boolean) o;
        return ((ToggleJob) j((h2.c_2) o1, value)).l(d2.y_2.a);
    }

    @Override
    public final h2.c_2 j(h2.c_2 continuation, Object o) {
        ToggleJob toggleJob = new ToggleJob(2, continuation);
        // A null Boolean throws NullPointerException when unboxed here.
        toggleJob.flag = (Boolean) o;
        return toggleJob;
    }

    @Override
    public final Object l(Object o) {
        i2.a_2 suspended = i2.a_2.COROUTINE_SUSPENDED;
        ActivityChecks.throwOnFailure(o);
        // Returns the flag passed in unchanged; as in FlagJob, nothing else is consulted.
        return Boolean.valueOf(flag);
    }
}
