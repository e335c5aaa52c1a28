/*
 * Pairs an obligation with the amount done against it and derives its remaining weight. The
 * required amount is returned by getProgress and the done amount by getPriority. getWeight passes
 * both to remainingAfter, and isDone and isDone2 are true when that weight is exactly 0.0.
 */
package app.rallevo.ui2;

import app.rallevo.core.Obligation;
import kotlin.jvm.internal.Intrinsics;

public final class ObligationState implements ItemMetrics {
    public final double doneAmount;
    public final Obligation obligation;
    /** The amount done, under the name the plan and makeup readers use. */
    public final double done;

    public ObligationState(Obligation obligation, double d) {
        this.obligation = obligation;
        this.doneAmount = d;
        this.done = d;
    }

    public final Obligation getObligation() {
        return this.obligation;
    }

    /**
     * Returns true for every instance.
     */
    public final boolean isRequired() {
        return true;
    }

    public final boolean isDone() {
        // An exact comparison: a weight left even slightly above 0.0 by floating-point arithmetic
        // still counts as not done.
        if (getWeight() == 0.0d) {
            return true;
        }
        return false;
    }

    /** Done, under the name the plan panel reads. */
    public final boolean isDone2() {
        return isDone();
    }

    public final double getDoneAmount() {
        return this.doneAmount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObligationState)) {
            return false;
        }
        ObligationState obState = (ObligationState) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals in step with Double.hashCode.
        return Intrinsics.areEqual(this.obligation, obState.obligation) && Double.compare(this.doneAmount, obState.doneAmount) == 0;
    }

    @Override
    public final double getProgress() {
        return this.obligation.required;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.doneAmount) + (this.obligation.hashCode() * 31);
    }

    @Override
    public final double getPriority() {
        return this.doneAmount;
    }

    @Override
    public final double getWeight() {
        return ActivityScreensKt.remainingAfter(getProgress(), getPriority());
    }

    @Override
    public final String toString() {
        return "ObligationState(ob=" + this.obligation + ", done=" + this.doneAmount + ")";
    }
}
