/*
 * Holds one goal item's figures for a period: the amount done within it, at its start and at its
 * end, two optional figures, and a supporting list. Equality, hashing and text output use those
 * seven fields. plan, goal and entry all point at the same item and are left out of equals,
 * hashCode and toString.
 */
package app.rallevo.ui2;

import kotlin.jvm.internal.Intrinsics;
import util.DoubleHasher;

import java.util.ArrayList;

public final class GoalPeriod {
   public final GoalItem item;
   public final double doneInPeriod;
   public final double doneAtStart;
   public final double doneAtEnd;
   public final Double expectedAtEnd;
   public final Double requiredPerDay;
   /**
    * Stored as passed, without a copy, so later changes to the caller's list show up here and
    * change hashCode.
    */
   public final ArrayList supporting;
   /** The goal item, under the names the report rows read. */
   public final GoalItem plan, goal, entry;

   public GoalPeriod(GoalItem item, double doneInPeriod, double doneAtStart, double doneAtEnd,
                     Double expectedAtEnd, Double requiredPerDay, ArrayList supporting) {
      this.item = item;
      this.doneInPeriod = doneInPeriod;
      this.doneAtStart = doneAtStart;
      this.doneAtEnd = doneAtEnd;
      this.expectedAtEnd = expectedAtEnd;
      this.requiredPerDay = requiredPerDay;
      this.supporting = supporting;
      this.plan = item;
      this.goal = item;
      this.entry = item;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof GoalPeriod)) return false;
      GoalPeriod goalperiod = (GoalPeriod) other;
      // The doubles compare with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
      // unlike ==.
      return !this.item.equals(goalperiod.item) ? false :
              (Double.compare(this.doneInPeriod, goalperiod.doneInPeriod) != 0 ? false :
                      (Double.compare(this.doneAtStart, goalperiod.doneAtStart) != 0 ? false :
                              (Double.compare(this.doneAtEnd, goalperiod.doneAtEnd) != 0 ? false :
                                      (!Intrinsics.areEqual(this.expectedAtEnd, goalperiod.expectedAtEnd) ? false :
                                              (!Intrinsics.areEqual(this.requiredPerDay, goalperiod.requiredPerDay) ? false :
                                                      this.supporting.equals(goalperiod.supporting))))));
   }

   @Override
   public int hashCode() {
      int result = this.item.hashCode() * 31;
      result = DoubleHasher.hashStep(this.doneInPeriod, result, 31);
      result = DoubleHasher.hashStep(this.doneAtStart, result, 31);
      result = DoubleHasher.hashStep(this.doneAtEnd, result, 31);
      Double expected = this.expectedAtEnd;
      // A null optional figure adds 0 before the multiply by 31.
      result = (result + (expected == null ? 0 : expected.hashCode())) * 31;
      Double required = this.requiredPerDay;
      result = (result + (required == null ? 0 : required.hashCode())) * 31;
      // supporting is added last, with no multiply after it.
      return this.supporting.hashCode() + result;
   }

   @Override
   public String toString() {
      return "GoalPeriod(item=" + this.item + ", doneInPeriod=" + this.doneInPeriod
              + ", doneAtStart=" + this.doneAtStart + ", doneAtEnd=" + this.doneAtEnd
              + ", expectedAtEnd=" + this.expectedAtEnd + ", requiredPerDay=" + this.requiredPerDay
              + ", supporting=" + this.supporting + ")";
   }
}
