/*
 * Composable callback for one CalendarDay that draws ActivityViews.dayHeader when mode is 0 and
 * ActivityViews.dayActions for any other mode, passing the stored callback to either one.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CalendarDay;

public final class ContentWrapper implements q2.e_2 {
   public final int mode;
   public final CalendarDay day;
   public final kotlin.jvm.functions.Function0 callback;
   public final int changed;

   public ContentWrapper(CalendarDay day, kotlin.jvm.functions.Function0 callback, int changed, int mode) {
      this.mode = mode;
      this.day = day;
      this.callback = callback;
      this.changed = changed;
   }

   @Override
   public final Object h(Object composerArg, Object changedArg) {
      int mode = this.mode;
      D.q_2 composer = (D.q_2)composerArg;
      ((Integer)changedArg).intValue();
      switch(mode) {
      case 0: {
         // Both branches pass the stored changed value with bit 0 set through D.e_2.b0; for
         // example, 6 becomes 7 before the call.
         int flags = D.e_2.b0(this.changed | 1);
         ActivityViews.dayHeader(this.day, this.callback, composer, flags);
         return kotlin.Unit.INSTANCE;
      }
      default: {
         int flags = D.e_2.b0(this.changed | 1);
         ActivityViews.dayActions(this.day, this.callback, composer, flags);
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
