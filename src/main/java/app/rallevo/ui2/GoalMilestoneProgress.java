/*
 * Immutable value tying a goal milestone to its completion date and a done amount, with
 * field-by-field equality, hashing and text.
 */
package app.rallevo.ui2;

import app.rallevo.core.GoalMilestone;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class GoalMilestoneProgress {
   public final double done;
   public final LocalDate completedOn;
   public final GoalMilestone milestone;

   public GoalMilestoneProgress(GoalMilestone milestone, LocalDate completedOn, double done) {
      this.milestone = milestone;
      this.completedOn = completedOn;
      this.done = done;
   }

   /**
    * done is compared with Double.compare, so two NaN values are equal and 0.0 differs from -0.0,
    * which keeps equals consistent with Double.hashCode.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GoalMilestoneProgress)) {
         return false;
      } else {
         GoalMilestoneProgress progress = (GoalMilestoneProgress)other;
         if (!Intrinsics.areEqual(this.milestone, progress.milestone)) {
            return false;
         } else if (!Intrinsics.areEqual(this.completedOn, progress.completedOn)) {
            return false;
         } else {
            return Double.compare(this.done, progress.done) == 0;
         }
      }
   }

   /**
    * A null completedOn hashes as 0; the result is (milestone hash * 31 + date hash) * 31 + the
    * hash of done, and milestone must be non-null here.
    */
   public int hashCode() {
      int milestoneHash = this.milestone.hashCode();
      LocalDate date = this.completedOn;
      int dateHash;
      if (date == null) {
         dateHash = 0;
      } else {
         dateHash = date.hashCode();
      }

      return (milestoneHash * 31 + dateHash) * 31 + Double.hashCode(this.done);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("GoalMilestoneProgress(milestone=");
      builder.append(this.milestone);
      builder.append(", completedOn=");
      builder.append(this.completedOn);
      builder.append(", done=");
      builder.append(this.done);
      builder.append(')');
      return builder.toString();
   }
}
