/*
 * Holds every argument of a LabeledRow call so the row can be composed again later: invoke takes
 * the composer and an Integer of change flags, discards that Integer, and calls
 * ActivityScreensKt.LabeledRow with the stored values.
 */
package app.rallevo.ui3;

import D.q_2;
import D.e_2;
import androidx.compose.ui.Modifier;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.Tone;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import q2.Function2;

public final class ActionButtonContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 content;
    public final Modifier modifier;
    public final String tag;
    public final Tone style;
    public final int flags;
    public final int extra;

    public ActionButtonContent(String title, String subtitle, Function0 content, Modifier modifier, String tag, Tone style, int flags, int extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.modifier = modifier;
        this.tag = tag;
        this.style = style;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The stored flags, with bit 0 set, go through e_2.b0, so the caller's Integer never
        // reaches the call; extra is passed unchanged.
        ActivityScreensKt.LabeledRow(this.title, this.subtitle, this.content, this.modifier, this.tag, this.style, composer, e_2.b0(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
