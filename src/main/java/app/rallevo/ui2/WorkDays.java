/*
 * Holds four day counts as immutable ints: planned, available, elapsed and remaining. total is set
 * from available and always equals it, so equals, hashCode and toString cover only the four
 * constructor values.
 */
package app.rallevo.ui2;

import numeric.IntHasher;

public final class WorkDays {
   public final int planned;
   public final int available;
   /** The available days, the ones an amount is spread over, under the name the planner reads. */
   public final int total;
   public final int elapsed;
   public final int remaining;

   /**
    * No relation among the four counts is checked, and any int is accepted; for example
    * WorkDays(20, 18, 5, 13) stores total as 18.
    */
   public WorkDays(int planned, int available, int elapsed, int remaining) {
      this.planned = planned;
      this.available = available;
      this.total = this.available;
      this.elapsed = elapsed;
      this.remaining = remaining;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof WorkDays)) {
         return false;
      } else {
         WorkDays other = (WorkDays) o;
         if (planned != other.planned) {
            return false;
         } else if (available != other.available) {
            return false;
         } else if (elapsed != other.elapsed) {
            return false;
         } else {
            return remaining == other.remaining;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hashes planned, available, elapsed and remaining in the order equals compares them, so
      // equal objects hash alike.
      int result = Integer.hashCode(planned) * 31;
      result = IntHasher.combine(available, result, 31);
      result = IntHasher.combine(elapsed, result, 31);
      return Integer.hashCode(remaining) + result;
   }

   @Override
   public final String toString() {
      return "WorkDays(planned=" + planned + ", available=" + available + ", elapsed=" + elapsed + ", remaining=" + remaining + ")";
   }
}
