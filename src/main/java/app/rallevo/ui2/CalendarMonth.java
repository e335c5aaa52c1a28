/*
 * Pairs a date window with its calendar summary as an immutable value, and equality, hashing and
 * the text form all use exactly these two references.
 */
package app.rallevo.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarMonth {
   public final DateWindow window;
   public final CalendarSummary summary;

   public CalendarMonth(DateWindow window, CalendarSummary summary) {
      this.window = window;
      this.summary = summary;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof CalendarMonth)) {
         return false;
      } else {
         CalendarMonth other = (CalendarMonth) o;
         // Intrinsics.areEqual is null-tolerant equality: two nulls match, otherwise the left
         // value's equals decides.
         if (!Intrinsics.areEqual(this.window, other.window)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.summary, other.summary);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The window's hash times 31 plus the summary's hash, the same order equals checks them.
      return this.window.hashCode() * 31 + this.summary.hashCode();
   }

   @Override
   public final String toString() {
      return "CalendarMonth(window=" + this.window + ", summary=" + this.summary + ")";
   }
}
