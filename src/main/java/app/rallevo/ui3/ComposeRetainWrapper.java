/*
 * Adapts ActivityRules.RescheduleCard to a two-argument function taking a Composer and an Integer,
 * so it can be called again later with the same Reschedule and the saved changed flags.
 */
package app.rallevo.ui3;

import androidx.compose.runtime.Composer;
import app.rallevo.ui2.ActivityRules;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRetainWrapper implements Function2 {
   public final int kind;
   public final Reschedule reschedule;
   public final int changed;

   public ComposeRetainWrapper(Reschedule reschedule, int changed, int kind) {
      this.kind = kind;
      this.reschedule = reschedule;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      Composer composer = (Composer) first;
      ((Integer) second).intValue();
      // Every kind value takes the same path. Bit 0 of changed is set before D.e_2.b0, so 4 is
      // passed on as 5, and RescheduleCard receives the stored Reschedule. The Integer argument is
      // only cast and read, so anything else there fails the cast.
      switch (kind) {
         case 0:
            {
               int flags = D.e_2.b0(changed | 1);
               ActivityRules.RescheduleCard(reschedule, composer, flags);
               return Unit.INSTANCE;
            }
         case 1:
            {
               int flags = D.e_2.b0(changed | 1);
               ActivityRules.RescheduleCard(reschedule, composer, flags);
               return Unit.INSTANCE;
            }
         default:
            {
               int flags = D.e_2.b0(changed | 1);
               ActivityRules.RescheduleCard(reschedule, composer, flags);
               return Unit.INSTANCE;
            }
      }
   }
}
