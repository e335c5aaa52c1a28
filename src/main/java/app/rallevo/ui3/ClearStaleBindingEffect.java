/*
 * Coroutine step that clears the selected provider of an ActivityForm under one condition. h
 * builds a fresh instance for the given continuation through j, runs l with Unit and then returns
 * Unit, discarding l's result. l reads getRule and calls selectProvider(null) only when three
 * things hold: a rule exists, the binding value is null, and e2.m_2.s2 returns false for the
 * rule's exportRows and the selected option.
 */
package app.rallevo.ui3;

import app.rallevo.core.DailyBinding;
import app.rallevo.ui2.ActiveSlot;
import results.ResultUtils;

public final class ClearStaleBindingEffect extends j2.i_2 implements q2.e_2 {
    public final ActivityForm viewModel;

    public ClearStaleBindingEffect(ActivityForm settingsViewModel, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object h(Object o, Object continuation) {
        kotlinx.coroutines.CoroutineScope p1 = (kotlinx.coroutines.CoroutineScope) o;
        ClearStaleBindingEffect effect = (ClearStaleBindingEffect) j((kotlin.coroutines.Continuation) continuation, p1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation completion, Object value) {
        return new ClearStaleBindingEffect(this.viewModel, completion);
    }

    @Override
    public final Object l(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons obj = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Form state is read only after the incoming result has passed through throwOnFailure.
        ResultUtils.throwOnFailure($result);
        ActivityForm settingsViewModel = this.viewModel;
        ActiveSlot bound = settingsViewModel.getRule();
        if (bound != null && (DailyBinding) settingsViewModel.binding.getValue() == null && !e2.m_2.s2(settingsViewModel.exportRows(bound), settingsViewModel.getSelectedOption())) {
            settingsViewModel.selectProvider(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
