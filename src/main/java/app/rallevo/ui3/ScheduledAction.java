/*
 * Runs an ActionRunner over the store through viewModel.runAction. Mode 0 builds it with code 1
 * and any other mode with code 2, and each is paired with a new C2.w_2(16).
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;

public final class ScheduledAction implements q2.a_2 {
   public final int mode;
   public final HomeViewModel viewModel;
   public final AgendaStore store;

   public ScheduledAction(HomeViewModel viewModel, AgendaStore store, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
      this.store = store;
   }

   @Override
   public final Object a() {
      switch(this.mode) {
      case 0: {
         ActionRunner runner = new ActionRunner(this.store, 1);
         this.viewModel.runAction(runner, new C2.w_2(16));
         return kotlin.Unit.INSTANCE;
      }
      default: {
         ActionRunner runner = new ActionRunner(this.store, 2);
         this.viewModel.runAction(runner, new C2.w_2(16));
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
