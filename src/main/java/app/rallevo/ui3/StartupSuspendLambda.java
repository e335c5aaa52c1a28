package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;

/**
 * Suspend body that starts the home view model.
 */
public final class StartupSuspendLambda
        extends j2.i_2
        implements q2.e_2
{
    public final HomeViewModel viewModel;


    public StartupSuspendLambda(HomeViewModel viewModel, h2.c_2 continuation)
    {
        // The arity of 2 matches h, which takes the scope and the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object h(Object o, Object o1)
    {
        C2.C_2 scope = (C2.C_2) o;
        // Each call to h builds a new instance through j and runs l on that copy with Unit, so
        // this instance's state is never reused.
        StartupSuspendLambda lambda = (StartupSuspendLambda) j((h2.c_2) o1, scope);
        d2.y_2 unit = d2.y_2.a;
        lambda.l(unit);
        return unit;
    }

    @Override
    public final h2.c_2 j(h2.c_2 continuation, Object o)
    {
        return new StartupSuspendLambda(viewModel, continuation);
    }

    @Override
    public final Object l(Object o)
    {
        i2.a_2 suspended = i2.a_2.COROUTINE_SUSPENDED;
        // A failure carried in the incoming result is thrown before start runs, so start is never
        // called after a failed resume.
        ActivityRules.throwOnFailure(o);
        viewModel.start();
        return d2.y_2.a;
    }
}
