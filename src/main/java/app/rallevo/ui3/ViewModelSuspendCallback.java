/*
 * Coroutine body that dismisses the home view model's sheet: invoke builds a fresh instance bound
 * to the completion through j, then runs invokeSuspend with Unit.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;

public final class ViewModelSuspendCallback extends j2.i_2 implements q2.Function2 {
    public final HomeViewModel viewModel;

    public ViewModelSuspendCallback(HomeViewModel homeViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override // q2.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ViewModelSuspendCallback) j((kotlin.coroutines.Continuation) completion, (kotlinx.coroutines.CoroutineScope) scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object value) {
        return new ViewModelSuspendCallback(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body never suspends: after passing the result to throwOnFailure it calls
        // dismissSheet and returns Unit directly.
        ActivityRules.throwOnFailure(result);
        this.viewModel.dismissSheet();
        return kotlin.Unit.INSTANCE;
    }
}
