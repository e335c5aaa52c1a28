package app.rallevo.ui3;

import app.rallevo.core.PeriodKind;

/**
 * A target row of the activity form (its period, count, amount and strict flag) as the form
 * builds it: a planning form state.
 */
public final class ContactForm extends PlanningFormState {

    public ContactForm(String id, PeriodKind period, int count, String amount, boolean strict, int defaultsMask) {
        super(id, period, count, amount, strict, defaultsMask);
    }

    public ContactForm(String id, PeriodKind period, int count, String amount, boolean strict, Integer target) {
        super(id, period, count, amount, strict, target);
    }
}
