/*
 * Adapts ActivityViews.CategoryZone to a function taking a Composer and an Integer, which redraws
 * the stored category with its saved changed flags.
 */
package app.rallevo.ui3;

import androidx.compose.runtime.Composer;
import app.rallevo.ui2.ActivityViews;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZoneRetainWrapper implements Function2 {
   public final int kind;
   public final CategoryId category;
   public final int changed;

   public ZoneRetainWrapper(CategoryId category, int changed, int kind) {
      this.kind = kind;
      this.category = category;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      Composer composer = (Composer) first;
      ((Integer) second).intValue();
      // Both branches do the same thing. The Integer argument is only cast and read, and bit 0 of
      // changed is set before D.e_2.b0, so 8 becomes 9. CategoryZone then receives the stored
      // category.
      switch (kind) {
         case 0:
            {
               int flags = D.e_2.b0(changed | 1);
               ActivityViews.CategoryZone(category, composer, flags);
               return Unit.INSTANCE;
            }
         default:
            {
               int flags = D.e_2.b0(changed | 1);
               ActivityViews.CategoryZone(category, composer, flags);
               return Unit.INSTANCE;
            }
      }
   }
}
