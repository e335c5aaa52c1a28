/*
 * Holds a date window, the list of its days and the calendar summary as an immutable value, and
 * compares, hashes and prints all three in that order.
 */
package app.rallevo.ui2;

import kotlin.jvm.internal.Intrinsics;
import mixing.HashSteps;

import java.util.List;

public final class CalendarOverview {
   public final DateWindow window;
   public final List days;
   public final CalendarSummary summary;

   public CalendarOverview(DateWindow window, List days, CalendarSummary summary) {
      this.window = window;
      this.days = days;
      this.summary = summary;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof CalendarOverview)) {
         return false;
      } else {
         CalendarOverview other = (CalendarOverview) o;
         if (!Intrinsics.areEqual(this.window, other.window)) {
            return false;
         } else if (!Intrinsics.areEqual(this.days, other.days)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.summary, other.summary);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.window.hashCode() * 31;
      // The days list is folded in between window and summary with factor 31, matching the order
      // equals uses, so equal overviews hash alike.
      result = HashSteps.combineList(this.days, result, 31);
      return this.summary.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "CalendarOverview(window=" + this.window + ", days=" + this.days + ", summary=" + this.summary + ")";
   }
}
