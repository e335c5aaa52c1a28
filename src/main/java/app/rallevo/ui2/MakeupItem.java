/*
 * Immutable snapshot of one activity's make-up progress. It holds the activity, its config and
 * observations, the required, done and surplus amounts, an optional plan rate with a start date
 * and periods, the expected-to-date figure, today's quota, projections, a tone and a state. Many
 * accessors return the same fields under other names: item and activity repeat a, getTarget and
 * getProgress return required, and getAchieved and getPriority return done. Progress, remaining
 * amount and today's amount are computed on each call through ProgressMath and ActivityRules and
 * are not stored. equals and hashCode cover exactly the eighteen constructor values.
 */
package app.rallevo.ui2;

import app.rallevo.core.Measure;
import app.rallevo.core.Tone;
import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.PlanRate;

import hashing.HashCombiner;
import r2.Intrinsics;
import support.CollectionUtils;

import java.time.LocalDate;
import java.util.List;

public final class MakeupItem implements ScheduledItem {

    public final Activity a;
    /** The activity, under the name the report keys read. */
    public final Activity item;

    public final Config cfg;

    public final List obs;

    public final double required;

    public final double done;
    public final double surplus;

    public final PlanRate plan;

    public final LocalDate planStart;

    public final double expectedToDate;
    public final double quotaToday;

    public final boolean behind;

    public final LocalDate projected;

    public final Tone tone;

    public final ItemState state;

    public final PeriodItem currentPlanPeriod;

    public final PeriodItem deadlinePeriod;
    public final LocalDate plannedProjection;
    public final Integer restMarginDays;
    /** The same values as a, cfg and obs, under the names the plan panels and the log sheet read. */
    public final Activity activity;
    public final Config config;
    public final List observations;

    public MakeupItem(Activity a, Config cfg, List obs, double required, double done, double surplus, PlanRate plan, LocalDate planStart, double expectedToDate, double quotaToday, boolean behind, LocalDate projected, Tone tone, ItemState state, PeriodItem currentPlanPeriod, PeriodItem deadlinePeriod, LocalDate plannedProjection, Integer restMarginDays) {
        // Only a is checked for null here. hashCode still dereferences cfg, tone and state, and
        // getTitle reads cfg.measurement, so those must be non-null as well.
        Intrinsics.e(a, "a");
        this.a = a;
        // item, activity, config and observations are assigned from the same arguments as a, cfg
        // and obs and are never reassigned, so each pair always matches.
        this.item = this.a;
        this.cfg = cfg;
        this.obs = obs;
        this.required = required;
        this.done = done;
        this.surplus = surplus;
        this.plan = plan;
        this.planStart = planStart;
        this.expectedToDate = expectedToDate;
        this.quotaToday = quotaToday;
        this.behind = behind;
        this.projected = projected;
        this.tone = tone;
        this.state = state;
        this.currentPlanPeriod = currentPlanPeriod;
        this.deadlinePeriod = deadlinePeriod;
        this.plannedProjection = plannedProjection;
        this.restMarginDays = restMarginDays;
        this.activity = a;
        this.config = cfg;
        this.observations = obs;
    }

    public final double progress() {
        return ProgressMath.progressOf(this);
    }

    @Override
    public final ItemState state() {
        return this.state;
    }

    public final boolean getDone() {
        // Returns true whatever the amounts are, so isDone reports every make-up item as done.
        return true;
    }

    @Override
    public final Activity activity() {
        return this.a;
    }

    public final Tone tone() {
        return this.tone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MakeupItem)) {
            return false;
        }
        MakeupItem makeupItem = (MakeupItem) obj;
        // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        // This matches how Double.hashCode treats those values.
        return Intrinsics.areEqual(this.a, makeupItem.a) && Intrinsics.areEqual(this.cfg, makeupItem.cfg) && Intrinsics.areEqual(this.obs, makeupItem.obs) && Double.compare(this.required, makeupItem.required) == 0 && Double.compare(this.done, makeupItem.done) == 0 && Double.compare(this.surplus, makeupItem.surplus) == 0 && Intrinsics.areEqual(this.plan, makeupItem.plan) && Intrinsics.areEqual(this.planStart, makeupItem.planStart) && Double.compare(this.expectedToDate, makeupItem.expectedToDate) == 0 && Double.compare(this.quotaToday, makeupItem.quotaToday) == 0 && this.behind == makeupItem.behind && Intrinsics.areEqual(this.projected, makeupItem.projected) && this.tone == makeupItem.tone && this.state == makeupItem.state && Intrinsics.areEqual(this.currentPlanPeriod, makeupItem.currentPlanPeriod) && Intrinsics.areEqual(this.deadlinePeriod, makeupItem.deadlinePeriod) && Intrinsics.areEqual(this.plannedProjection, makeupItem.plannedProjection) && Intrinsics.areEqual(this.restMarginDays, makeupItem.restMarginDays);
    }

    public final double requiredAmount() {
        return this.required;
    }

    @Override
    public final String getTitle() {
        // The title is the measurement unit from the config, not the activity's name.
        return this.cfg.measurement.unit;
    }

    @Override
    public final String getKey() {
        return this.a.id;
    }

    public final Measure measureKind() {
        return this.cfg.measurement.measure;
    }

    @Override
    public final int hashCode() {
        int baseHash = (this.cfg.hashCode() + (this.a.hashCode() * 31)) * 31;
        // The three amounts are folded in the order required, done, surplus after the observation
        // list, each combined with a multiplier of 31.
        int amountsHash = CollectionUtils.addDouble(this.surplus, CollectionUtils.addDouble(this.done, CollectionUtils.addDouble(this.required, HashCombiner.addList(this.obs, baseHash, 31), 31), 31), 31);
        PlanRate planRate = this.plan;
        int planStartHash = CollectionUtils.addHash(this.planStart, (amountsHash + (planRate == null ? 0 : planRate.hashCode())) * 31, 31);
        int behindHash = HashCombiner.addBoolean(CollectionUtils.addDouble(this.quotaToday, CollectionUtils.addDouble(this.expectedToDate, planStartHash, 31), 31), 31, this.behind);
        LocalDate projectedDate = this.projected;
        // projected may be null and adds 0. tone and state are then folded in, in that order.
        int stateHash = (this.state.hashCode() + ((this.tone.hashCode() + ((behindHash + (projectedDate == null ? 0 : projectedDate.hashCode())) * 31)) * 31)) * 31;
        PeriodItem currentPeriod = this.currentPlanPeriod;
        int currentHash = (stateHash + (currentPeriod == null ? 0 : currentPeriod.hashCode())) * 31;
        PeriodItem deadline = this.deadlinePeriod;
        int deadlineHash = (currentHash + (deadline == null ? 0 : deadline.hashCode())) * 31;
        LocalDate projection = this.plannedProjection;
        int projectionHash = (deadlineHash + (projection == null ? 0 : projection.hashCode())) * 31;
        Integer margin = this.restMarginDays;
        return projectionHash + (margin != null ? margin.hashCode() : 0);
    }

    public final double doneAmount() {
        return this.done;
    }

    public final double remainingAmount() {
        // The remainder is derived through ActivityRules from this item, not read from a stored
        // field.
        return ActivityRules.remainingOf(this);
    }

    /** With a plan: the current plan period's remainder, else the remainder only when late; without: the deadline quota if positive, else the remainder. */
    public final double amountToday() {
        double amount;
        if (this.plan != null) {
            PeriodItem periodItem = this.currentPlanPeriod;
            if (periodItem != null) {
                amount = ActivityRules.remainingOf(periodItem);
            } else {
                Double lateRemaining = ActivityRules.remainingOf(this);
                // A plan with no current period counts the remainder only in state LATE. A
                // remainder of 3 gives 3 when LATE and 0 in any other state.
                if (!(this.state == ItemState.LATE)) {
                    lateRemaining = null;
                }
                amount = lateRemaining != null ? lateRemaining.doubleValue() : 0.0d;
            }
        } else if (this.cfg.deadline == null || !(this.quotaToday > 0.0d)) {
            amount = ActivityRules.remainingOf(this);
        } else {
            amount = this.quotaToday;
        }
        return amount;
    }

    @Override
    public final String toString() {
        return "MakeupItem(a=" + this.a + ", cfg=" + this.cfg + ", obs=" + this.obs + ", required=" + this.required + ", done=" + this.done + ", surplus=" + this.surplus + ", plan=" + this.plan + ", planStart=" + this.planStart + ", expectedToDate=" + this.expectedToDate + ", quotaToday=" + this.quotaToday + ", behind=" + this.behind + ", projected=" + this.projected + ", tone=" + this.tone + ", state=" + this.state + ", currentPlanPeriod=" + this.currentPlanPeriod + ", deadlinePeriod=" + this.deadlinePeriod + ", plannedProjection=" + this.plannedProjection + ", restMarginDays=" + this.restMarginDays + ")";
    }

    public final Measure getKind() {
        // getKind and getUnit only forward to measureKind and getTitle.
        return measureKind();
    }

    public final String getUnit() {
        return getTitle();
    }

    /** The amount to make up; with getPriority, the done part, it gives what remains. */
    public final double getProgress() {
        return this.required;
    }

    public final double getPriority() {
        // Returns the done amount even though the name suggests a priority.
        return this.done;
    }

    public final double getTarget() {
        return this.required;
    }

    public final double getAchieved() {
        return this.done;
    }

    // The ScheduledItem members: the ratio made up as the score, the remainder as the weight.
    @Override
    public final double getScore() {
        // The score is whatever ProgressMath computes for this item.
        return progress();
    }

    @Override
    public final double getWeight() {
        return remainingAmount();
    }

    @Override
    public final boolean isDone() {
        // Always true, through getDone.
        return getDone();
    }

    @Override
    public final Tone getRange() {
        return this.tone;
    }

    @Override
    public final ItemState getStatus() {
        return this.state;
    }

    @Override
    public final Activity getActivity() {
        return this.a;
    }
}
