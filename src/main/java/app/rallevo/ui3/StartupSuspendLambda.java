/*
 * Coroutine body that calls start on the held view model when it runs. The constructor passes 2 to
 * the superclass, matching the scope and continuation that h receives.
 */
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


    public StartupSuspendLambda(HomeViewModel viewModel, kotlin.coroutines.Continuation continuation)
    {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object h(Object o, Object o1)
    {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) o;
        // h gets a fresh copy bound to the given continuation from j, then runs that copy's l step
        // with Unit, so this instance itself is never run.
        StartupSuspendLambda lambda = (StartupSuspendLambda) j((kotlin.coroutines.Continuation) o1, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object o)
    {
        // The scope argument is dropped; only the view model and the new continuation are carried
        // into the copy.
        return new StartupSuspendLambda(viewModel, continuation);
    }

    @Override
    public final Object l(Object o)
    {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // start runs only after the resume value has passed through throwOnFailure.
        ActivityRules.throwOnFailure(o);
        viewModel.start();
        return kotlin.Unit.INSTANCE;
    }
}
