/*
 * Replays a call to ScreensKt.ProgressIndicator with everything captured at construction: the
 * spacing, tone, modifier, start and end padding and content lambda, plus the stored change and
 * default masks.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ScreensKt;
import app.rallevo.core.Tone;

public final class ForwardingContentPanel implements q2.e_2 {
    public final float spacing;
    public final Tone state;
    public final androidx.compose.ui.Modifier modifier;
    public final float startPadding;
    public final float endPadding;
    public final kotlin.jvm.functions.Function3 content;
    public final int changed;
    public final int defaults;

    public ForwardingContentPanel(float f, Tone tone, androidx.compose.ui.Modifier modifier, float f2, float f3, kotlin.jvm.functions.Function3 function3, int i, int i2) {
        this.spacing = f;
        this.state = tone;
        this.modifier = modifier;
        this.startPadding = f2;
        this.endPadding = f3;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The flags argument of h is ignored. The stored changed value, with bit 0 forced on, goes
        // through D.e_2.b0, and defaults is passed unchanged.
        ScreensKt.ProgressIndicator(this.spacing, this.state, this.modifier, this.startPadding, this.endPadding, this.content, (D.q_2) composer, D.e_2.b0(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
