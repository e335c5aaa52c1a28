/*
 * Keeps one planning form's editable values in five MutableState cells: period, count, amount,
 * enabled flag and a nullable target. All five are created through `D.e_2.O` with the same policy.
 * Each getter casts or unboxes a cell's value, and each setter boxes and writes it. Several alias
 * methods read and write those same cells, so a change through one name shows under every other
 * name for that cell. The `id` lives outside the cells.
 */
package app.rallevo.ui3;

import app.rallevo.core.PeriodKind;
import kotlin.jvm.internal.Intrinsics;

public class PlanningFormState {
    public final androidx.compose.runtime.MutableState amount;
    /**
     * A plain mutable field, not a MutableState, so writes to it are not tracked the way the cell
     * fields are.
     */
    public String id;
    public final androidx.compose.runtime.MutableState target;
    public final androidx.compose.runtime.MutableState enabled;
    public final androidx.compose.runtime.MutableState count;
    public final androidx.compose.runtime.MutableState period;

    /**
     * Bit 16 of `defaultsMask` forces `enabled` to false, and `target` is always null here. With
     * mask 16 and `enabled` true the form starts disabled, while mask 0 keeps the value given.
     */
    public PlanningFormState(String id, PeriodKind period, int count, String amount, boolean enabled, int defaultsMask) {
        this(id, period, count, amount, (defaultsMask & 16) != 0 ? false : enabled, (Integer) null);
    }

    public final String getAmount() {
        return (String) this.amount.getValue();
    }

    public final Integer getTarget() {
        return (Integer) this.target.getValue();
    }

    public final boolean isEnabled() {
        return ((Boolean) this.enabled.getValue()).booleanValue();
    }

    public final int getCount() {
        return ((Number) this.count.getValue()).intValue();
    }

    public final PeriodKind getPeriod() {
        return (PeriodKind) this.period.getValue();
    }

    public final void setAmount(String value) {
        // A null amount is rejected, but `setTarget` accepts null because the target is optional.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.amount.setValue(value);
    }

    public final void setTarget(Integer value) {
        this.target.setValue(value);
    }

    public final void setEnabled(boolean value) {
        this.enabled.setValue(Boolean.valueOf(value));
    }

    public final void setCount(int value) {
        this.count.setValue(Integer.valueOf(value));
    }

    public final void setPeriod(PeriodKind value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.period.setValue(value);
    }

    public PlanningFormState(String id, PeriodKind period, int count, String amount, boolean enabled, Integer target) {
        // `id`, `period` and `amount` must be non-null. `target` may be null, and `count` and
        // `enabled` are primitives.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(period, "period");
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.id = id;
        D.Z_2 policy = D.Z_2.k;
        // `count` and `enabled` are autoboxed into their cells, which is why `getCount` and
        // `isEnabled` unbox on every read.
        this.period = D.e_2.O(period, policy);
        this.count = D.e_2.O(count, policy);
        this.amount = D.e_2.O(amount, policy);
        this.enabled = D.e_2.O(enabled, policy);
        this.target = D.e_2.O(target, policy);
    }

    // The setters under the names the text fields' callbacks use.

    public final void setNumber(int value) {
        setCount(value);
    }

    public final void setText(String value) {
        setAmount(value);
    }

    public final void setNumberValue(Integer value) {
        setTarget(value);
    }

    // The period, strict flag, amount and target under the names the form's goal rows and saved
    // fields use.

    public final PeriodKind getUnit() {
        return getPeriod();
    }

    public final void setUnit(PeriodKind value) {
        setPeriod(value);
    }

    public final void setStrict(boolean value) {
        setEnabled(value);
    }

    public final String getLabel() {
        return getAmount();
    }

    public final Integer getLimit() {
        return getTarget();
    }

    // The target rows' derived flag, weekday and amount text under the names the form's target builder reads.
    public final boolean isDerived() {
        // Reads the same cell that `setEnabled` and `setStrict` write.
        return isEnabled();
    }

    public final Integer getWeekday() {
        // `getWeekday`, `getLimit` and `getTarget` all return the one target cell, so `setTarget`
        // or `setNumberValue` changes all three.
        return getTarget();
    }

    public final String getAmountText() {
        // Returns the amount cell, which `getLabel` also reads and `setText` writes.
        return getAmount();
    }
}
