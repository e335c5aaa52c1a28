package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;

public final class ScopeClearCoroutine extends j2.i_2 implements q2.e_2 {
    public final HomeViewModel scope;

    public ScopeClearCoroutine(HomeViewModel homeViewModel, h2.c_2 continuation) {
        super(2, continuation);
        this.scope = homeViewModel;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        C2.C_2 coroutineScope = (C2.C_2) obj;
        // Each call builds a fresh instance through j and runs it.
        return ((ScopeClearCoroutine) j((h2.c_2) obj2, coroutineScope)).l(d2.y_2.a);
    }

    @Override
    public final h2.c_2 j(h2.c_2 continuation, Object obj) {
        return new ScopeClearCoroutine(this.scope, continuation);
    }

    @Override
    public final Object l(Object obj) {
        i2.a_2 coroutineSingletons = i2.a_2.COROUTINE_SUSPENDED;
        // A failure carried in the resumed value is rethrown here, before the sheet is dismissed.
        ActivityRules.throwOnFailure(obj);
        this.scope.dismissSheet();
        return d2.y_2.a;
    }
}
