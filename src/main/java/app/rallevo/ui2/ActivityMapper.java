/*
 * Bundles several one-argument functions in one class: the classId passed to the constructor picks
 * the branch that invoke runs, and text is the one captured value that every branch uses. Branches
 * 0 to 3 take an Activity and return a copy of it made through Activity.copy$default, with a field
 * derived from text. The other branches take a SemanticsPropertyReceiver, pass text to r_2.d and
 * return Unit. Each branch casts its argument, so the classId must match the argument type the
 * caller supplies, or the cast throws ClassCastException.
 */
package app.rallevo.ui2;

import app.rallevo.core.Activity;
import app.rallevo.core.Skip;
import app.rallevo.core.TaskDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import u0.r_2;

import java.util.ArrayList;
import java.util.List;

public final class ActivityMapper implements Function1 {
   /**
    * Fixed at construction. Any value not listed in the switch, including one above 6, falls to
    * the default semantics branch.
    */
   public final int $r8$classId;
   public final String text;

   public ActivityMapper(String text, int classId) {
      this.$r8$classId = classId;
      this.text = text;
   }

   @Override
   public final Object invoke(Object p0) {
      // Cases 4 and 5 run the same code. Case 6 and the default both pass only text to r_2.d, but
      // the default also null-checks the receiver first.
      switch (this.$r8$classId) {
         case 1:
            return this.invoke$lambda$4((Activity) p0);
         case 2:
            return this.invoke$lambda$6((Activity) p0);
         case 3:
            return this.invoke$lambda$9((Activity) p0);
         case 0:
            return this.invoke$lambda$18((Activity) p0);
         case 4:
            r_2.d((SemanticsPropertyReceiver) p0, this.text);
            r_2.e((SemanticsPropertyReceiver) p0, 0);
            return Unit.INSTANCE;
         case 6:
            r_2.d((SemanticsPropertyReceiver) p0, this.text);
            return Unit.INSTANCE;
         case 5:
            r_2.d((SemanticsPropertyReceiver) p0, this.text);
            r_2.e((SemanticsPropertyReceiver) p0, 0);
            return Unit.INSTANCE;
         default:
            return this.invoke$lambda$10((SemanticsPropertyReceiver) p0);
      }
   }

   /**
    * Stores a value derived from text, under the limit 300, into one TaskDetails slot of a.task. A
    * null text, or a value for which z2.m_2.M returns true, stores null there instead.
    */
   private final Activity invoke$lambda$4(Activity a) {
      Intrinsics.checkNotNullParameter(a, "it");
      String notes = this.text;
      String clipped;
      // The assignment inside the condition runs only after notes is known to be non-null, so
      // clipped is always set before it is read.
      if (notes == null || z2.m_2.M(clipped = z2.m_2.b0(z2.m_2.c0(notes).toString(), 300))) {
         clipped = null;
      }
      return Activity.copy$default(a, null, null, null, null, false, null, null, null, 0L, null, null, null, null, null, null, TaskDetails.copy(a.task, null, null, null, clipped, null, 23), null, null, null, null, false, null, 33292287);
   }

   /**
    * Like the branch above, but stores text into the next TaskDetails slot as it is, null
    * included, with no length limit.
    */
   private final Activity invoke$lambda$6(Activity a) {
      Intrinsics.checkNotNullParameter(a, "it");
      return Activity.copy$default(a, null, null, null, null, false, null, null, null, 0L, null, null, null, null, null, null, TaskDetails.copy(a.task, null, null, null, null, this.text, 15), null, null, null, null, false, null, 33292287);
   }

   /**
    * Sets one top-level Activity field directly to text and leaves the task details untouched.
    */
   private final Activity invoke$lambda$9(Activity a) {
      Intrinsics.checkNotNullParameter(a, "it");
      return Activity.copy$default(a, null, null, null, null, false, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, this.text, false, null, 29360127);
   }

   /**
    * Drops every skip whose id equals text and keeps the rest in their order. For example, ids a,
    * b, a with text a leave only b. If no id matches, the copy gets a new list equal to the old
    * one.
    */
   private final Activity invoke$lambda$18(Activity a) {
      Intrinsics.checkNotNullParameter(a, "it");
      List skips = a.skips;
      String avoid = this.text;
      ArrayList result = new ArrayList();

      for (Object element : skips) {
         // Intrinsics.areEqual compares null-safely, so a null text removes only skips whose id is
         // also null.
         if (!Intrinsics.areEqual(((Skip) element).id, avoid)) {
            result.add(element);
         }
      }

      return Activity.copy$default(a, null, null, null, null, false, null, null, null, 0L, null, null, null, result, null, null, null, null, null, null, null, false, null, 33538047);
   }

   /**
    * The receiver form of the default branch: it fails fast on a null receiver before passing text
    * on.
    */
   private final Unit invoke$lambda$10(SemanticsPropertyReceiver $this$semantics) {
      Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
      r_2.d($this$semantics, this.text);
      return Unit.INSTANCE;
   }

}
