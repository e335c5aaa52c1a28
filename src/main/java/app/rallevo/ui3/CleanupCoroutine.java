/*
 * A coroutine body with no suspension point: once resumed, it passes the prior result to
 * ActivityRules.throwOnFailure and then calls viewModel.dismissSheet().
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;

public final class CleanupCoroutine extends j2.i_2 implements q2.e_2 {
   public final HomeViewModel viewModel;

   public CleanupCoroutine(HomeViewModel viewModel, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object h(Object scopeArg, Object completionArg) {
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)scopeArg;
      CleanupCoroutine coroutine = (CleanupCoroutine)j((kotlin.coroutines.Continuation)completionArg, scope);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      coroutine.l(unit);
      return unit;
   }

   @Override
   public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation completion, Object value) {
      return new CleanupCoroutine(this.viewModel, completion);
   }

   @Override
   public final Object l(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // Runs before dismissSheet, so the sheet is dismissed only when this call returns normally.
      ActivityRules.throwOnFailure(result);
      this.viewModel.dismissSheet();
      return kotlin.Unit.INSTANCE;
   }
}
