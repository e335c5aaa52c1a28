/*
 * Adapts one obligation state and its entries to ItemMetrics. The required amount comes from the
 * obligation, the done amount is the state's done value capped at that requirement, and the
 * remainder is derived from both through remainingAfter. isDone always reports true. Equality and
 * hashing use state and entries, and record always mirrors state.
 */
package app.rallevo.ui2;

import r2.Intrinsics;

import java.util.List;

public final class MakeupLine implements ItemMetrics {

    public final ObligationState state;

    public final List entries;
    /** The obligation state, under the name the milestone rows read. */
    public final ObligationState record;

    public MakeupLine(ObligationState state, List entries) {
        this.state = state;
        this.entries = entries;
        // record is assigned from the same argument as state and is never reassigned, so the two
        // never differ.
        this.record = state;
    }

    public final boolean getDone() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MakeupLine)) {
            return false;
        }
        MakeupLine makeupLine = (MakeupLine) obj;
        return Intrinsics.areEqual(this.state, makeupLine.state) && Intrinsics.areEqual(this.entries, makeupLine.entries);
    }

    public final double requiredAmount() {
        return this.state.obligation.required;
    }

    @Override
    public final int hashCode() {
        // state and entries are dereferenced here, so both must be non-null for hashing.
        return this.entries.hashCode() + (this.state.hashCode() * 31);
    }

    /** Done amount, capped at the required amount. */
    public final double doneAmount() {
        ObligationState state = this.state;
        // Done 7 against required 5 gives 5, so an overshoot never reaches the remainder
        // calculation.
        return Math.min(state.done, state.obligation.required);
    }

    public final double remainingAmount() {
        return ActivityScreensKt.remainingAfter(requiredAmount(), doneAmount());
    }

    @Override
    public final String toString() {
        return "MakeupLine(state=" + this.state + ", entries=" + this.entries + ")";
    }

    public final double getAmount() {
        return doneAmount();
    }

    public final double getTargetAmount() {
        return requiredAmount();
    }

    // The ItemMetrics members: required, done and what remains.
    @Override
    public final boolean isDone() {
        return getDone();
    }

    @Override
    public final double getProgress() {
        // The ItemMetrics progress slot returns the required amount, and the priority slot returns
        // the capped done amount.
        return requiredAmount();
    }

    @Override
    public final double getPriority() {
        return doneAmount();
    }

    @Override
    public final double getWeight() {
        return remainingAmount();
    }
}
