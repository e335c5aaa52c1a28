package app.rallevo.ui3;

// Coroutine body that dismisses the current sheet.
public final class CollectorContinuation extends j2.i_2 implements q2.e_2 {
    public final HomeViewModel viewModel;

    public CollectorContinuation(HomeViewModel homeViewModel, h2.c_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        C2.C_2 scope = (C2.C_2) obj;
        // This builds a fresh instance bound to the given continuation and runs it at once. The
        // scope is not kept.
        CollectorContinuation collectorContinuation = (CollectorContinuation) j((h2.c_2) obj2, scope);
        d2.y_2 unit = d2.y_2.a;
        collectorContinuation.l(unit);
        return unit;
    }

    @Override
    public final h2.c_2 j(h2.c_2 continuation, Object obj) {
        return new CollectorContinuation(this.viewModel, continuation);
    }

    /**
     * The body never suspends. It dismisses the sheet once and completes with unit.
     */
    @Override
    public final Object l(Object result) {
        i2.a_2 coroutineSingletons = i2.a_2.COROUTINE_SUSPENDED;
        a2.i1_2.z0(result);
        this.viewModel.dismissSheet();
        return d2.y_2.a;
    }
}
