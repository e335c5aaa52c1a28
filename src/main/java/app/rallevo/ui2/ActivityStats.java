/*
 * Holds one computed set of activity statistics as an immutable value: a completion summary, rest
 * and streak counts, the per-day amounts, the total and average amount, entry and active-day
 * counts, weekday rates and per-unit quantities. Four fields are second names set in the
 * constructor from primary ones, and equals, hashCode and toString leave them out. Some getters
 * return fields as stored. getSummaryCount and getSummaryRate read through summary.
 * countPositiveDays, and practiceDays which calls it, derive a count by walking days.
 */
package app.rallevo.ui2;

import hashing.DoubleHasher;
import kotlin.collections.CollectionsKt;
import mixing.HashSteps;
import numeric.IntHasher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ActivityStats {
   /**
    * Completion totals. getSummaryCount reads its total field and getSummaryRate asks it for
    * progressRatio().
    */
   public final CompletionTotals summary;
   public final int rest;
   public final int bestStreak;
   public final int currentStreak;
   public final List<DayAmount> days;
   public final double totalAmount;
   public final int entries;
   public final double avgPerDay;
   public final ArrayList weekdayRates;
   public final LinkedHashMap quantities;
   public final int activeDays;
   /** The same figures under the names the statistics panel reads. */
   public final int dayCount;
   public final double total;
   public final LinkedHashMap totalsByUnit;
   public final double availableDayAverage;

   /**
    * Stores each argument as passed, with no copy of the lists or map. Each second name is then
    * set from the stored primary field. So total equals totalAmount, availableDayAverage equals
    * avgPerDay and dayCount equals activeDays, and totalsByUnit is the same map object as
    * quantities, so a change through one shows through the other.
    */
   public ActivityStats(CompletionTotals summary, int rest, int bestStreak, int currentStreak, List days, double totalAmount, int entries, double avgPerDay, ArrayList weekdayRates, LinkedHashMap quantities, int activeDays) {
      this.summary = summary;
      this.rest = rest;
      this.bestStreak = bestStreak;
      this.currentStreak = currentStreak;
      this.days = days;
      this.totalAmount = totalAmount;
      this.total = this.totalAmount;
      this.entries = entries;
      this.avgPerDay = avgPerDay;
      this.availableDayAverage = this.avgPerDay;
      this.weekdayRates = weekdayRates;
      this.quantities = quantities;
      this.totalsByUnit = this.quantities;
      this.activeDays = activeDays;
      this.dayCount = this.activeDays;
   }

   public final int getBestStreak() {
      return this.bestStreak;
   }

   public final int getCurrentStreak() {
      return this.currentStreak;
   }

   public final int getSummaryCount() {
      return this.summary.total;
   }

   // Counts the days whose amount is positive.
   public final int countPositiveDays() {
      int count = 0;
      List days = this.days;
      // Walks days in list order and counts entries whose amount is strictly above 0.0, so zero
      // and negative amounts are skipped; for example amounts 2.5, 0.0 and 1.0 give 2.
      if (days == null || !days.isEmpty()) {
         Iterator iterator = days.iterator();
         while (iterator.hasNext()) {
            // The pre-increment runs only for a positive amount; if count wraps past
            // Integer.MAX_VALUE it turns negative, and throwCountOverflow throws rather than let a
            // wrong count be returned.
            if (((DayAmount) iterator.next()).amount > 0.0 && ++count < 0) {
               CollectionsKt.throwCountOverflow();
               throw null;
            }
         }
      }
      return count;
   }

   /** The days with a positive amount. */
   public final int practiceDays() {
      return countPositiveDays();
   }

   public final double getSummaryRate() {
      return this.summary.progressRatio();
   }

   public final Map getQuantities() {
      return this.quantities;
   }

   public final List getWeekdayRates() {
      return this.weekdayRates;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ActivityStats)) {
         return false;
      } else {
         ActivityStats other = (ActivityStats) o;
         if (!this.summary.equals(other.summary)) {
            return false;
         } else if (rest == other.rest) {
            if (bestStreak == other.bestStreak) {
               if (currentStreak == other.currentStreak) {
                  if (!days.equals(other.days)) {
                     return false;
                  } else if (Double.compare(totalAmount, other.totalAmount) != 0) {
                     return false;
                  } else if (entries == other.entries) {
                     if (Double.compare(avgPerDay, other.avgPerDay) != 0) {
                        return false;
                     } else if (!weekdayRates.equals(other.weekdayRates)) {
                        return false;
                     } else if (!quantities.equals(other.quantities)) {
                        return false;
                     } else {
                        return activeDays == other.activeDays;
                     }
                  } else {
                     return false;
                  }
               } else {
                  return false;
               }
            } else {
               return false;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the same eleven values in the same order as equals, each step using the factor 31,
      // so objects equal under equals get equal hashes; activeDays is added last with no further
      // multiply.
      int result = this.summary.hashCode() * 31;
      result = IntHasher.combine(rest, result, 31);
      result = IntHasher.combine(bestStreak, result, 31);
      result = IntHasher.combine(currentStreak, result, 31);
      result = HashSteps.combineList(days, result, 31);
      result = DoubleHasher.combine(totalAmount, result, 31);
      result = IntHasher.combine(entries, result, 31);
      result = DoubleHasher.combine(avgPerDay, result, 31);
      result = (weekdayRates.hashCode() + result) * 31;
      result = (quantities.hashCode() + result) * 31;
      return Integer.hashCode(activeDays) + result;
   }

   @Override
   public final String toString() {
      return "ActivityStats(summary=" + this.summary + ", rest=" + rest + ", bestStreak=" + bestStreak + ", currentStreak=" + currentStreak + ", days=" + days + ", totalAmount=" + totalAmount + ", entries=" + entries + ", avgPerDay=" + avgPerDay + ", weekdayRates=" + weekdayRates + ", quantities=" + quantities + ", activeDays=" + activeDays + ")";
   }
}
