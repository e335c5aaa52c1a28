/*
 * Re-invokes `ActivityScreensKt.MetricSummaryRow` with the label, unit, amount, fraction-digit
 * count, enabled flag, modifier and click callback captured at construction. This lets a composer
 * redraw that row on its own. The change value supplied by the call is read and then ignored. The
 * stored `$changed` is ORed with 1 and passed through `D.e_2.b0` instead.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import q2.Function2;

public final class DecimalFieldContent implements Function2 {

    public final String label;

    public final String unit;

    public final double amount;

    public final int fractionDigits;

    public final boolean enabled;

    public final Modifier modifier;

    public final Function0 onClick;

    public final int $changed;

    public DecimalFieldContent(String label, String unit, double amount, int fractionDigits, boolean enabled, Modifier modifier, Function0 onClick, int changed) {
        this.label = label;
        this.unit = unit;
        this.amount = amount;
        this.fractionDigits = fractionDigits;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        D.q_2 composer = (D.q_2) composerObject;
        ((Number) changedObject).intValue();
        ActivityScreensKt.MetricSummaryRow(this.label, this.unit, this.amount, this.fractionDigits, this.enabled, this.modifier, this.onClick, composer, D.e_2.b0(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
