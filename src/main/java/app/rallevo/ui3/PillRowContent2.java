/*
 * Fills a pill row with three "+N" buttons, each wired to a FormattedValueAction built from its
 * amount, selectedValue and the shared state. When remaining is non-null, a green "check" button
 * follows, labelled with the remaining quantity and wired to a ValueFormatAction over flag,
 * amount, remaining and the same state. Each action comes from composer.L() and is rebuilt and
 * handed to composer.h0 only when a composer check on its inputs is true or the slot held m_2.a.
 */
package app.rallevo.ui3;

import app.rallevo.core.Config;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Measure;
import app.rallevo.core.Tone;
import androidx.compose.runtime.MutableState;
import D.m_2;
import D.q_2;
import kotlin.Unit;
import e2.n_2;
import kotlin.jvm.functions.Function0;
import q2.Function3;
import r2.Intrinsics;
import t.P_2;

import java.util.List;

public final class PillRowContent2 implements Function3 {
    public final Measure durationType;
    public final LocalizedFormatter formatter;
    public final Double selectedValue;
    public final Double remaining;
    public final LocalizedStrings strings;
    public final Config config;
    public final boolean flag;
    public final double amount;
    public final MutableState state;

    public PillRowContent2(Measure measureKind, LocalizedFormatter localizedFormatter, Double d, Double d2, LocalizedStrings localizedStrings, Config config, boolean z, double d3, MutableState mutableState) {
        this.durationType = measureKind;
        this.formatter = localizedFormatter;
        this.selectedValue = d;
        this.remaining = d2;
        this.strings = localizedStrings;
        this.config = config;
        this.flag = z;
        this.amount = d3;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.RowScope pillRowScope = (androidx.compose.foundation.layout.RowScope) obj;
        q_2 composer = (q_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.e(pillRowScope, "$this$PillRow");
        // Early exit applies only when flags & 17 equals 16 and composer.C() is true. Flags 16 and
        // 48 both give 16, while 17 gives 17 and always renders.
        if ((intValue & 17) == 16) {
            if (composer.C()) {
                composer.Q();
                return Unit.INSTANCE;
            }
        }
        composer.X(388969512);
        // Preset increments: minutes for duration goals, plain counts otherwise
        List<Double> amounts = this.durationType == Measure.DURATION ? n_2.c2(new Double[]{Double.valueOf(5.0d), Double.valueOf(15.0d), Double.valueOf(30.0d)}) : n_2.c2(new Double[]{Double.valueOf(1.0d), Double.valueOf(5.0d), Double.valueOf(10.0d)});
        MutableState mutableState = this.state;
        for (Double d : amounts) {
            double doubleValue = d.doubleValue();
            // The label is "+" joined to LocalizedFormatter.formatNumber of the amount, so the
            // 15.0 preset shows "+" followed by that formatter's text for 15.0.
            String add = "+".concat(LocalizedFormatter.formatNumber(doubleValue));
            composer.X(388973417);
            // The rebuild test covers selectedValue and this amount only; state is not part of it.
            boolean g = composer.g(this.selectedValue) | composer.c(doubleValue);
            Object L = composer.L();
            if (g || L == m_2.a) {
                L = new FormattedValueAction(doubleValue, this.selectedValue, mutableState);
                composer.h0(L);
            }
            Function0 function0 = (Function0) L;
            composer.q(false);
            ActivityScreensKt.ClickableItem(add, false, function0, null, null, null, composer, 48, 56);
        }
        // Pairs with the composer.X call made before the loop, just as each X inside the loop is
        // followed by its own q(false).
        composer.q(false);
        Double d2 = this.remaining;
        // With remaining null there is no completion button, but the preset buttons above are
        // still shown.
        if (d2 != null) {
            // Formatted with durationType and the configured measurement unit, then appended to
            // the Arabic or English prefix picked by chooseLocalized.
            String formatValue = this.formatter.formatValue(this.durationType, this.config.measurement.unit, d2);
            LocalizedStrings localizedStrings = this.strings;
            localizedStrings.getClass();
            Intrinsics.e(formatValue, "x");
            String chooseLocalized = localizedStrings.chooseLocalized("أكمل المتبقي ".concat(formatValue), "Complete the remaining ".concat(formatValue));
            Tone tone = Tone.GREEN;
            composer.X(388977771);
            boolean h = composer.h(this.flag) | composer.c(this.amount);
            boolean z1 = composer.g(d2) | h;
            Object L2 = composer.L();
            if (z1 || L2 == m_2.a) {
                L2 = new ValueFormatAction(this.flag, this.amount, this.remaining, mutableState, 1);
                composer.h0(L2);
            }
            Function0 function03 = (Function0) L2;
            composer.q(false);
            ActivityScreensKt.ClickableItem(chooseLocalized, false, function03, null, "check", tone, composer, 221232, 8);
        }
        return Unit.INSTANCE;
    }
}
