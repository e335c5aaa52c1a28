/*
 * Row content that shows one button offering to complete the remaining amount. It formats
 * remaining, picks the label text for the current language, and gives ClickableItem a remembered
 * ValueFormatAction built from enabled, amount, remaining and the shared state.
 */
package app.rallevo.ui3;

import androidx.compose.runtime.Composer;
import D.q_2;
import androidx.compose.runtime.MutableState;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Tone;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import q2.Function3;
import r2.Intrinsics;
import androidx.compose.foundation.layout.RowScope;

public final class PillRowContent implements Function3 {
    public final LocalizedStrings strings;
    public final LocalizedFormatter formatter;
    public final Double remaining;
    public final boolean enabled;
    public final double amount;
    public final MutableState state;

    public PillRowContent(LocalizedStrings strings, LocalizedFormatter formatter, Double remaining, boolean enabled, double amount, MutableState state) {
        this.strings = strings;
        this.formatter = formatter;
        this.remaining = remaining;
        this.enabled = enabled;
        this.amount = amount;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope pillRow = (RowScope) obj;
        q_2 composer = (q_2) obj2;
        int changedFlags = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(pillRow, "$this$PillRow");
        // Skips only when bit 0 is clear, bit 4 is set and the composer allows skipping. Flags of
        // 16 may skip, while 17 or 0 always recompose.
        if ((changedFlags & 17) != 16 || !composer.getSkipping()) {
            Double remaining = this.remaining;
            // Unboxing means remaining must be non-null; a null value throws NullPointerException
            // here.
            double remainingValue = remaining;
            String formatted = LocalizedFormatter.formatNumber(remainingValue);
            // choose receives the same message in two languages, with the formatted number
            // appended to each.
            String strInvoke = this.strings.choose("أكمل المتبقي " + formatted, "Complete the remaining " + formatted);
            Tone tone = Tone.GREEN;
            composer.startReplaceableGroup(388925195);
            // The non-short-circuit | makes every changed call run, which keeps the composer's
            // slots in step. The action is rebuilt when enabled, amount or remaining changes, or
            // when nothing is stored yet.
            boolean changed = composer.changed(this.enabled) | composer.changed(this.amount);
            boolean changedInstance = composer.changed(remaining) | changed;
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ValueFormatAction(this.enabled, this.amount, this.remaining, this.state, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.q(false);
            ActivityScreensKt.ClickableItem(strInvoke, false, function0, null, "check", tone, composer, 221232, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
