/*
 * Records a scheduled item before and after a change, with equality and hashing over both.
 */
package app.rallevo.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressChange {
   public final ScheduledItem before;
   public final ScheduledItem after;

   public ProgressChange(ScheduledItem before, ScheduledItem after) {
      this.before = before;
      this.after = after;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ProgressChange)) return false;
      ProgressChange progresschange = (ProgressChange) other;
      return !Intrinsics.areEqual(this.before, progresschange.before) ? false : Intrinsics.areEqual(this.after, progresschange.after);
   }

   @Override
   public int hashCode() {
      // equals is null-safe, but this calls hashCode on both sides directly, so a null side throws
      // here.
      return this.before.hashCode() * 31 + this.after.hashCode();
   }

   @Override
   public String toString() {
      return "ProgressChange(before=" + this.before + ", after=" + this.after + ")";
   }
}
