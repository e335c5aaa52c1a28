package app.rallevo.ui3;

import androidx.compose.runtime.MutableState;
import app.rallevo.ui2.LocalizedFormatter;

/**
 * R8 lambda group of the log sheet's amount stepper: kind 0 lowers the amount text by one (not
 * below zero), kind 1 raises it by one. Text that is not a number steps from the target amount.
 */
public final class StepValueUpdater implements q2.a_2 {
    public final LocalizedFormatter formatter;
    public final double target;
    public final MutableState valueText;
    public final int kind;

    public StepValueUpdater(LocalizedFormatter formatter, double target, MutableState valueText, int kind) {
        this.formatter = formatter;
        this.target = target;
        this.valueText = valueText;
        this.kind = kind;
    }

    @Override // q2.a_2
    public final Object a() {
        Object text = this.valueText.getValue();
        Double parsed = text == null ? null : kotlin.text.StringsKt.toDoubleOrNull(text.toString().trim().replace(',', '.'));
        double current = parsed != null ? parsed.doubleValue() : this.target;
        double next = this.kind == 0 ? Math.max(0.0d, current - 1.0d) : current + 1.0d;
        this.valueText.setValue(LocalizedFormatter.formatNumber(next));
        return kotlin.Unit.INSTANCE;
    }
}
