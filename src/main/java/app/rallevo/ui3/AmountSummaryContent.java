package app.rallevo.ui3;

import app.rallevo.core.Config;
import app.rallevo.core.Measure;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;

/**
 * The log sheet's summary under the amount field: the day's total once the typed amount is saved
 * (the typed amount itself in daily-total mode, else added to what is recorded), against the
 * target when there is one, and what is left after it.
 */
public final class AmountSummaryContent implements q2.f_2 {
    public final Measure kind;
    public final LocalizedFormatter formatter;
    public final Double target;
    public final Double remaining;
    public final LocalizedStrings strings;
    public final Config config;
    public final boolean dailyTotal;
    public final double progress;
    public final androidx.compose.runtime.MutableState textState;

    public AmountSummaryContent(Measure kind, LocalizedFormatter formatter, Double target, Double remaining, LocalizedStrings strings, Config config, boolean dailyTotal, double progress, androidx.compose.runtime.MutableState textState) {
        this.kind = kind;
        this.formatter = formatter;
        this.target = target;
        this.remaining = remaining;
        this.strings = strings;
        this.config = config;
        this.dailyTotal = dailyTotal;
        this.progress = progress;
        this.textState = textState;
    }

    @Override
    public final Object f(Object rowScope, Object composerArg, Object changedArg) {
        D.q_2 composer = (D.q_2) composerArg;
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.C()) {
            composer.Q();
            return d2.y_2.a;
        }
        Double typed = model.NumberInput.parseLocalizedNumber((String) this.textState.getValue());
        double amount = typed != null ? typed : 0.0d;
        double total = this.dailyTotal ? amount : this.progress + amount;
        String unit = this.config.getMeasurementLabel();
        String text = this.strings.localized("المجموع: ", "Total: ") + this.formatter.formatValue(this.kind, unit, total);
        if (this.target != null) {
            text += " / " + this.formatter.formatValue(this.kind, unit, this.target);
            if (this.remaining != null) {
                double left = Math.max(0.0d, this.target - total);
                text += " · " + this.strings.localized("المتبقي ", "Left ") + this.formatter.formatValue(this.kind, unit, left);
            }
        }
        AppText.text(text, null, null, 0L, 0, null, composer, 0, 58);
        return d2.y_2.a;
    }
}
