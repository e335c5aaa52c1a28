package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;

/**
 * Coroutine body that only dismisses the current sheet. It never returns the suspended marker.
 */
public final class CleanupCoroutine extends j2.i_2 implements q2.e_2 {
   public final HomeViewModel viewModel;

   public CleanupCoroutine(HomeViewModel viewModel, h2.c_2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object h(Object scopeArg, Object completionArg) {
      C2.C_2 scope = (C2.C_2)scopeArg;
      // A fresh instance is created for each run with the given completion, then resumed with
      // Unit.
      CleanupCoroutine coroutine = (CleanupCoroutine)j((h2.c_2)completionArg, scope);
      d2.y_2 unit = d2.y_2.a;
      coroutine.l(unit);
      return unit;
   }

   @Override
   public final h2.c_2 j(h2.c_2 completion, Object value) {
      return new CleanupCoroutine(this.viewModel, completion);
   }

   @Override
   public final Object l(Object result) {
      i2.a_2 suspended = i2.a_2.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown before the sheet is touched.
      ActivityRules.throwOnFailure(result);
      this.viewModel.dismissSheet();
      return d2.y_2.a;
   }
}
