/*
 * Keeps the arguments of one FractionBar call so that h can repeat it whenever it is invoked with
 * a composer. The first float given to the constructor becomes FractionBar's first argument, and
 * the second float its fourth.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.Tone;

// Recomposes FractionBar with the captured arguments.
public final class RenderLambda implements q2.e_2 {
    public final int flagsMask;
    public final Tone layoutState;
    public final androidx.compose.ui.Modifier modifier;
    public final float elevation;
    public final float padding;
    public final int changedBits;

    public RenderLambda(float f, Tone tone, androidx.compose.ui.Modifier modifier, float f2, int i, int i2) {
        this.padding = f;
        this.layoutState = tone;
        this.modifier = modifier;
        this.elevation = f2;
        this.flagsMask = i;
        this.changedBits = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        D.q_2 composer = (D.q_2) obj;
        ((Integer) obj2).intValue();
        // flagsMask is OR-ed with 1 before passing through D.e_2.b0, while changedBits goes to
        // FractionBar unchanged as its last argument.
        int updateChangedFlags = D.e_2.b0(this.flagsMask | 1);
        float f = this.elevation;
        int tone = this.changedBits;
        ActivityScreensKt.FractionBar(this.padding, this.layoutState, this.modifier, f, composer, updateChangedFlags, tone);
        return kotlin.Unit.INSTANCE;
    }
}
