/*
 * Adapts two date-and-message composables to a function taking a Composer and an Integer. Kind 0
 * draws ActivityViews.DateMessage and any other kind draws ActivityRules.DateCaption, both with
 * the stored date, message and changed flags.
 */
package app.rallevo.ui3;

import androidx.compose.runtime.Composer;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityViews;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.time.LocalDate;

public final class DateMessageWrapper implements Function2 {
   public final int kind;
   public final LocalDate date;
   public final String message;
   public final int changed;

   public DateMessageWrapper(LocalDate date, String message, int changed, int kind) {
      this.kind = kind;
      this.date = date;
      this.message = message;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      Composer composer = (Composer) first;
      Integer flagsArgument = (Integer) second;
      switch (kind) {
         case 0:
            {
               // Only dereferences the Integer argument, so a null there throws
               // NullPointerException before anything is drawn.
               flagsArgument.getClass();
               // Bit 0 is set on the saved flags before D.e_2.b0, so a changed value of 2 is
               // passed on as 3.
               int flags = D.e_2.b0(changed | 1);
               ActivityViews.DateMessage(date, message, composer, flags);
               return Unit.INSTANCE;
            }
         default:
            {
               flagsArgument.intValue();
               int flags = D.e_2.b0(changed | 1);
               ActivityRules.DateCaption(date, message, composer, flags);
               return Unit.INSTANCE;
            }
      }
   }
}
