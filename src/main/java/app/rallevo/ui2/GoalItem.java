/*
 * Holds one goal's computed status for an activity: the total and amount done, phase, remaining
 * days, paces, projected finish, tone, state and deadline figures. It serves as both a
 * ScheduledItem and a Range by mapping their members onto these stored fields. The ratio comes
 * from ActivityEditorScreen.computeRatio and the weight from ActivityRules.weightOf, each given
 * this item. Eight fields are second names copied in the constructor, so they always match their
 * sources and are left out of equals, hashCode and toString.
 */
package app.rallevo.ui2;

import app.rallevo.core.Measure;
import app.rallevo.core.Tone;
import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import hashing.DoubleHasher;
import kotlin.jvm.internal.Intrinsics;
import mixing.HashSteps;

import java.time.LocalDate;

public final class GoalItem implements ScheduledItem, Range {
   public final Activity activity;
   /** The activity, under the name the report keys read. */
   public final Activity item;
   /**
    * Read through its measurement for the measure kind and the unit text.
    */
   public final Config config;
   public final double total;
   public final double done;
   public final PhaseKind phase;
   /**
    * May be null; also stored as remainingWorkdays.
    */
   public final Integer daysLeft;
   public final Integer span;
   public final Double expected;
   public final Double perDayNeeded;
   public final LocalDate projected;
   public final PeriodItem rate;
   public final Tone tone;
   public final ItemState state;
   /**
    * The amount reached at the deadline; while it is null, getDeadlineOutcome returns null.
    */
   public final Double deadlineDone;
   /**
    * A non-null day marks the goal completed for isCompleted.
    */
   public final LocalDate completedOn;
   public final double actualPace;
   public final Double referencePace;
   public final Integer restDays;
   public final boolean deadlinePassed;
   public final Double plannedAtDeadline;
   /** The same values under the names the goal panels read. */
   public final double targetAmount;
   public final double actualAmount;
   public final Double requiredPace;
   public final Double expectedByNow;
   public final LocalDate projectedFinish;
   public final Integer remainingWorkdays;
   public final Double plannedTotal;

   /**
    * Only activity is null-checked; every other reference argument is stored as passed. The second
    * names are set from the arguments: targetAmount from total, actualAmount from done,
    * requiredPace from perDayNeeded, expectedByNow from expected, projectedFinish from projected,
    * remainingWorkdays from daysLeft and plannedTotal from plannedAtDeadline.
    */
   public GoalItem(Activity activity, Config cfg, double total, double done, PhaseKind phase, Integer daysLeft, Integer span, Double expected, Double perDayNeeded, LocalDate projected, PeriodItem rate, Tone tone, ItemState state, Double deadlineDone, LocalDate completedOn, double actualPace, Double referencePace, Integer restDays, boolean deadlinePassed, Double plannedAtDeadline) {
      // The error names the parameter "a", the same label toString prints.
      Intrinsics.checkNotNullParameter(activity, "a");
      this.activity = activity;
      this.item = this.activity;
      this.config = cfg;
      this.total = total;
      this.done = done;
      this.phase = phase;
      this.daysLeft = daysLeft;
      this.span = span;
      this.expected = expected;
      this.perDayNeeded = perDayNeeded;
      this.projected = projected;
      this.rate = rate;
      this.tone = tone;
      this.state = state;
      this.deadlineDone = deadlineDone;
      this.completedOn = completedOn;
      this.actualPace = actualPace;
      this.referencePace = referencePace;
      this.restDays = restDays;
      this.deadlinePassed = deadlinePassed;
      this.plannedAtDeadline = plannedAtDeadline;
      this.targetAmount = total;
      this.actualAmount = done;
      this.requiredPace = perDayNeeded;
      this.expectedByNow = expected;
      this.projectedFinish = projected;
      this.remainingWorkdays = daysLeft;
      this.plannedTotal = plannedAtDeadline;
   }

   @Override
   public final Activity getActivity() {
      return this.activity;
   }

   public final double getTotal() {
      return this.total;
   }

   public final double getDone() {
      return this.done;
   }

   public final Tone getTone() {
      return this.tone;
   }

   @Override
   public final ItemState getState() {
      return this.state;
   }

   public final double getRatio() {
      // getScore returns this same value.
      return ActivityEditorScreen.computeRatio(this);
   }

   public final boolean isRecurring() {
      // A constant false; isDone returns it, so isDone is false for every GoalItem, even one with
      // completedOn set, which only isCompleted reports.
      return false;
   }

   @Override
   public final String getKey() {
      // The key is the activity id, so two items for one activity share a key even when their
      // other figures differ.
      return this.activity.id;
   }

   @Override
   public final double getWeight() {
      return ActivityRules.weightOf(this);
   }

   public final Measure getMeasureKind() {
      return this.config.measurement.measure;
   }

   @Override
   public final String getUnit() {
      return this.config.measurement.unit;
   }

   // True when the amount at the deadline reaches the total, false once the deadline has passed without it, otherwise null.
   public final Boolean getDeadlineOutcome() {
      Boolean outcome = null;
      Number reached = this.deadlineDone;
      // A null deadlineDone gives null even when deadlinePassed is true.
      if (reached != null) {
         double value = reached.doubleValue();
         // The tolerance test comes before deadlinePassed, so a passing test yields TRUE whether
         // or not the deadline has passed. When it fails, deadlinePassed false gives null and true
         // gives FALSE.
         if (ActivityScreensKt.isWithinTolerance(this.total, value)) {
            outcome = Boolean.TRUE;
         } else if (this.deadlinePassed) {
            outcome = Boolean.FALSE;
         }
      }

      return outcome;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof GoalItem)) {
         return false;
      } else {
         GoalItem other = (GoalItem) o;
         if (!Intrinsics.areEqual(this.activity, other.activity)) {
            return false;
         } else if (!Intrinsics.areEqual(this.config, other.config)) {
            return false;
         } else if (Double.compare(this.total, other.total) != 0) {
            return false;
         } else if (Double.compare(this.done, other.done) != 0) {
            return false;
         } else if (this.phase != other.phase) {
            return false;
         } else if (!Intrinsics.areEqual(this.daysLeft, other.daysLeft)) {
            return false;
         } else if (!Intrinsics.areEqual(this.span, other.span)) {
            return false;
         } else if (!Intrinsics.areEqual((Object) this.expected, other.expected)) {
            return false;
         } else if (!Intrinsics.areEqual((Object) this.perDayNeeded, other.perDayNeeded)) {
            return false;
         } else if (!Intrinsics.areEqual(this.projected, other.projected)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rate, other.rate)) {
            return false;
         } else if (this.tone != other.tone) {
            return false;
         } else if (this.state != other.state) {
            return false;
         } else if (!Intrinsics.areEqual((Object) this.deadlineDone, other.deadlineDone)) {
            return false;
         } else if (!Intrinsics.areEqual(this.completedOn, other.completedOn)) {
            return false;
         } else if (Double.compare(this.actualPace, other.actualPace) != 0) {
            return false;
         } else if (!Intrinsics.areEqual((Object) this.referencePace, other.referencePace)) {
            return false;
         } else if (!Intrinsics.areEqual(this.restDays, other.restDays)) {
            return false;
         } else if (this.deadlinePassed != other.deadlinePassed) {
            return false;
         } else {
            return Intrinsics.areEqual((Object) this.plannedAtDeadline, other.plannedAtDeadline);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the same twenty values in the same order as equals with factor 31, each null
      // nullable field adding 0. deadlinePassed is folded in through combineBoolean right after
      // restDays, and plannedAtDeadline is added last with no further multiply.
      int result = this.activity.hashCode() * 31;
      result = (this.config.hashCode() + result) * 31;
      result = DoubleHasher.combine(this.total, result, 31);
      result = DoubleHasher.combine(this.done, result, 31);
      result = (this.phase.hashCode() + result) * 31;
      result = (result + (this.daysLeft == null ? 0 : this.daysLeft.hashCode())) * 31;
      result = (result + (this.span == null ? 0 : this.span.hashCode())) * 31;
      result = (result + (this.expected == null ? 0 : this.expected.hashCode())) * 31;
      result = (result + (this.perDayNeeded == null ? 0 : this.perDayNeeded.hashCode())) * 31;
      result = (result + (this.projected == null ? 0 : this.projected.hashCode())) * 31;
      result = (result + (this.rate == null ? 0 : this.rate.hashCode())) * 31;
      result = (this.tone.hashCode() + result) * 31;
      result = (this.state.hashCode() + result) * 31;
      result = (result + (this.deadlineDone == null ? 0 : this.deadlineDone.hashCode())) * 31;
      result = (result + (this.completedOn == null ? 0 : this.completedOn.hashCode())) * 31;
      result = DoubleHasher.combine(this.actualPace, result, 31);
      result = (result + (this.referencePace == null ? 0 : this.referencePace.hashCode())) * 31;
      result = HashSteps.combineBoolean((result + (this.restDays == null ? 0 : this.restDays.hashCode())) * 31, 31, this.deadlinePassed);
      return result + (this.plannedAtDeadline != null ? this.plannedAtDeadline.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "GoalItem(a=" + this.activity + ", cfg=" + this.config + ", total=" + this.total + ", done=" + this.done + ", phase=" + this.phase + ", daysLeft=" + this.daysLeft + ", span=" + this.span + ", expected=" + this.expected + ", perDayNeeded=" + this.perDayNeeded + ", projected=" + this.projected + ", rate=" + this.rate + ", tone=" + this.tone + ", state=" + this.state + ", deadlineDone=" + this.deadlineDone + ", completedOn=" + this.completedOn + ", actualPace=" + this.actualPace + ", referencePace=" + this.referencePace + ", restDays=" + this.restDays + ", deadlinePassed=" + this.deadlinePassed + ", plannedAtDeadline=" + this.plannedAtDeadline + ")";
   }

   public final double getTarget() {
      return this.total;
   }

   public final double getAchieved() {
      return this.done;
   }

   public final Measure getKind() {
      return getMeasureKind();
   }

   public final Measure unit() {
      // Returns the measure kind, not the unit text; the text comes from getUnit, style and
      // getTitle.
      return getMeasureKind();
   }

   /** The unit text, shown after the amount. */
   public final String style() {
      return getUnit();
   }

   // The goal's total, the amount done and whether the goal was completed (it has a completion day).
   @Override
   public final double target() {
      return this.total;
   }

   @Override
   public final double current() {
      return this.done;
   }

   @Override
   public final boolean isCompleted() {
      return this.completedOn != null;
   }

   // The ScheduledItem members: the total to reach and the amount done, the ratio as the score.
   @Override
   public final double getProgress() {
      return this.total;
   }

   @Override
   public final double getPriority() {
      return this.done;
   }

   @Override
   public final double getScore() {
      return getRatio();
   }

   @Override
   public final Tone getRange() {
      // Returns the tone, and getStatus returns the state, the same values getTone and getState
      // give.
      return this.tone;
   }

   @Override
   public final ItemState getStatus() {
      return this.state;
   }

   @Override
   public final boolean isDone() {
      return isRecurring();
   }

   @Override
   public final String getTitle() {
      // The title is the unit text, the same string getUnit and style return.
      return getUnit();
   }
}
