/*
 * One point of a trend series: a date, the actual amount and an optional expected amount, held as
 * an immutable value. value is a second name set from actual in the constructor; equals, hashCode
 * and toString use only date, actual and expected.
 */
package app.rallevo.ui2;

import hashing.DoubleHasher;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class TrendPoint {
   public final LocalDate date;
   public final double actual;
   /** The actual amount, under the name the comparison reads. */
   public final double value;
   public final Double expected;

   public TrendPoint(LocalDate date, double actual, Double expected) {
      // A null date is rejected; expected may be null.
      Intrinsics.checkNotNullParameter(date, "date");
      this.date = date;
      this.actual = actual;
      this.value = this.actual;
      this.expected = expected;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof TrendPoint)) {
         return false;
      } else {
         TrendPoint other = (TrendPoint) o;
         if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
         } else if (Double.compare(this.actual, other.actual) != 0) {
            return false;
         } else {
            // Two points whose expected values are both null match here.
            return Intrinsics.areEqual((Object) this.expected, other.expected);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.date.hashCode() * 31;
      result = DoubleHasher.combine(this.actual, result, 31);
      Double expected = this.expected;
      // A null expected adds 0, so it hashes like the date and actual alone.
      return result + (expected == null ? 0 : expected.hashCode());
   }

   @Override
   public final String toString() {
      return "TrendPoint(date=" + this.date + ", actual=" + this.actual + ", expected=" + this.expected + ")";
   }
}
