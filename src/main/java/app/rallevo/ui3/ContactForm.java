package app.rallevo.ui3;

import app.rallevo.core.PeriodKind;

/**
 * A target row of the activity form (its period, count, amount and strict flag) as the form
 * builds it: the planning form state, with the period and strict flag under the names the form's
 * loader and its goal rows use.
 */
public final class ContactForm extends PlanningFormState {

    public ContactForm(String id, PeriodKind period, int count, String amount, boolean strict, int defaultsMask) {
        super(id, period, count, amount, strict, defaultsMask);
    }

    public ContactForm(String id, PeriodKind period, int count, String amount, boolean strict, Integer target) {
        super(id, period, count, amount, strict, target);
    }

    public final PeriodKind getUnit() {
        return getPeriod();
    }

    public final void setUnit(PeriodKind value) {
        setPeriod(value);
    }

    public final void setStrict(boolean value) {
        setEnabled(value);
    }

    /** The amount as typed, under the name the form's saved fields read. */
    public final String getLabel() {
        return getAmount();
    }

    /** The row's target position, or null. */
    public final Integer getLimit() {
        return getTarget();
    }
}
