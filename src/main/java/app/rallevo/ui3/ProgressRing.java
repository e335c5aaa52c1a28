/*
 * Draws the centre label of a progress ring as the percentage followed by a percent sign. The text
 * style depends on the ring size and the colour comes from the tone. When hideLabel is set,
 * nothing is drawn.
 */
package app.rallevo.ui3;

import app.rallevo.core.Tone;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/** Content of a progress ring: the percentage label, sized by the ring's size. */
public final class ProgressRing implements Function3 {
    public final boolean hideLabel;
    public final int percent;

    public final float size;

    public final AppColors progress;

    public final Tone progressState;

    public ProgressRing(boolean hideLabel, int percent, float size, AppColors progress, Tone progressState) {
        this.hideLabel = hideLabel; this.percent = percent; this.size = size; this.progress = progress; this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object ringScope, Object composer, Object changed) {
        androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) ringScope;
        D.q_2 composer2 = (D.q_2) composer;
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Ring");
        androidx.compose.ui.text.TextStyle headlineSmall;
        // When the 0x11 bits of changedFlags are 16 and composer2.C() returns true, only Q() is
        // called and no label is drawn.
        if ((changedFlags & 0x11) != 16 || !composer2.C()) {
            if (!hideLabel) {
                String str = percent + "%";
                // Rings of size 56 or more use the headline style and smaller rings use the medium
                // label style, so 56 gives headline and 48 gives label. A NaN size compares as
                // greater and also gets headline.
                if (Float.compare(size, 56) >= 0) {
                    // Each branch opens its own group key with X, and the shared q(false) below
                    // closes whichever one was opened.
                    composer2.X(401323839);
                    headlineSmall = ((TextStyles) composer2.l(TextKt.LocalTextStyles)).headlineStyle;
                } else {
                    composer2.X(401324860);
                    headlineSmall = ((TextStyles) composer2.l(TextKt.LocalTextStyles)).labelMediumStyle;
                }
                composer2.q(false);
                TextKt.Text(str, null, headlineSmall, progress.colorFor(progressState).color, 1, null, composer2, 24576, 34);
            }
        } else {
            composer2.Q();
        }
        return Unit.INSTANCE;
    }
}
