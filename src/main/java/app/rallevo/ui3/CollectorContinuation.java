/*
 * A two-parameter coroutine lambda bound to one HomeViewModel, whose whole body is a single
 * dismissSheet call. h creates a fresh instance through j and runs its body at once with Unit.
 */
package app.rallevo.ui3;

// Coroutine body that dismisses the current sheet.
public final class CollectorContinuation extends j2.i_2 implements q2.e_2 {
    public final HomeViewModel viewModel;

    public CollectorContinuation(HomeViewModel homeViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        // Each call gets a new instance holding the same view model, so no coroutine state is
        // shared between invocations; j ignores the scope argument.
        CollectorContinuation collectorContinuation = (CollectorContinuation) j((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        collectorContinuation.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object obj) {
        return new CollectorContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object l(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        a2.i1_2.z0(result);
        // Nothing here suspends, so l always returns Unit after dismissSheet.
        this.viewModel.dismissSheet();
        return kotlin.Unit.INSTANCE;
    }
}
