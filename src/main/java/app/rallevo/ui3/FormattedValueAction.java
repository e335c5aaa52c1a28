/*
 * Runs one of two amount actions from a(), picked by which constructor built the instance: the
 * Double and MutableState form sets variant 0, and the HomeViewModel and AgendaStore form sets
 * variant 1.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.ActivityScreensKt;

public final class FormattedValueAction implements q2.a_2 {
    public final int variant;
    public final double amount;
    /**
     * first and second are shared Object slots: Double and MutableState in variant 0,
     * HomeViewModel and AgendaStore in variant 1; a() casts them back according to the variant.
     */
    public final Object first;
    public final Object second;

    public FormattedValueAction(double amount, Double current, androidx.compose.runtime.MutableState state) {
        this.variant = 0;
        this.amount = amount;
        this.first = current;
        this.second = state;
    }

    public FormattedValueAction(HomeViewModel viewModel, AgendaStore store, double amount) {
        this.variant = 1;
        this.first = viewModel;
        this.second = store;
        this.amount = amount;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                {
                    Double current = (Double) this.first;
                    // A null current counts as 0.0, so a null current with amount 2.5 combines 0.0
                    // and 2.5 before the result is formatted into the state.
                    String formatted = ActivityScreensKt.formatAmount(ActivityScreensKt.combineAmounts(current != null ? current.doubleValue() : 0.0, this.amount));
                    ((androidx.compose.runtime.MutableState) this.second).setValue(formatted);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // The store and amount go into a SubmitAmountAction, which is handed to
                    // performAction rather than run here.
                    SubmitAmountAction action = new SubmitAmountAction((AgendaStore) this.second, this.amount);
                    ((HomeViewModel) this.first).performAction(action, new C2.w_2(16));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
