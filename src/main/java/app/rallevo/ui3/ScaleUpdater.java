/*
 * Holds an activity, a Tone, a Modifier, a float scale, flags and an index, and forwards them to
 * ActivityScreensKt.ActivityNameText on invoke. The first argument is cast to q_2, and the flags
 * get their lowest bit set and pass through D.e_2.b0.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.Tone;
import D.q_2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import q2.Function2;

public final class ScaleUpdater implements Function2 {
    public final Activity activity;
    public final Tone binding;
    public final int flags;
    public final int index;
    public final Modifier pending;
    public final float scale;

    /**
     * The last two ints are flags, then index.
     */
    public ScaleUpdater(Activity activity2, Tone tone, Modifier modifier, float f, int i, int i2) {
        this.activity = activity2;
        this.binding = tone;
        this.pending = modifier;
        this.scale = f;
        this.flags = i;
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        changedFlags = D.e_2.b0(this.flags | 1);
        ActivityScreensKt.ActivityNameText(this.activity, this.binding, this.pending, this.scale, composer, changedFlags, this.index);
        return Unit.INSTANCE;
    }
}
