/*
 * Records a goal's figures at a deadline as an immutable value: the due date, the target, the
 * amount done and whether it was met. date and achieved are second names set in the constructor
 * from due and done, so they always match those fields, and equals, hashCode and toString use only
 * the four constructor values.
 */
package app.rallevo.ui2;

import hashing.DoubleHasher;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class GoalDeadlineResult {
   public final LocalDate due;
   public final double target;
   public final double done;
   /** done and due under the names the plan summary reads. */
   public final double achieved;
   public final LocalDate date;
   public final boolean met;

   public GoalDeadlineResult(LocalDate due, double target, double done, boolean met) {
      // A null due date is rejected before any field is set; target and done are primitives and
      // cannot be null.
      Intrinsics.checkNotNullParameter(due, "due");
      this.due = due;
      this.date = this.due;
      this.target = target;
      this.done = done;
      this.achieved = this.done;
      this.met = met;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof GoalDeadlineResult)) {
         return false;
      } else {
         GoalDeadlineResult other = (GoalDeadlineResult) o;
         if (!Intrinsics.areEqual(this.due, other.due)) {
            return false;
         } else if (Double.compare(this.target, other.target) != 0) {
            return false;
         } else if (Double.compare(this.done, other.done) != 0) {
            return false;
         } else {
            return this.met == other.met;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.due.hashCode() * 31;
      result = DoubleHasher.combine(this.target, result, 31);
      result = DoubleHasher.combine(this.done, result, 31);
      // met is added last, after due, target and done have each been folded with factor 31.
      return Boolean.hashCode(this.met) + result;
   }

   @Override
   public final String toString() {
      return "GoalDeadlineResult(due=" + this.due + ", target=" + this.target + ", done=" + this.done + ", met=" + this.met + ")";
   }
}
