/*
 * Holds the arguments for one `ActivityEditorScreen.showProgressBar` call and replays them each
 * time it is invoked with a composer. The flag value passed on is derived from the stored
 * `changedFlags`, not from the value `invoke` receives.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.core.Tone;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MetricBarContent implements Function2 {
    public final boolean highlighted;
    public final int index;
    public final int modifierFlags;
    public final float progress;
    public final float width;
    public final float height;
    public final Tone tone;
    public final int changedFlags;

    /**
     * Each field mirrors a `showProgressBar` parameter. The composer is the exception, since it
     * arrives only at `invoke`.
     */
    public MetricBarContent(int index, float progress, Tone tone, float width, float height, boolean highlighted, int changedFlags, int modifierFlags) {
        this.index = index;
        this.progress = progress;
        this.tone = tone;
        this.width = width;
        this.height = height;
        this.highlighted = highlighted;
        this.changedFlags = changedFlags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        D.q_2 composer = (D.q_2) composerArg;
        ((Number) changed).intValue();
        // Bit 1 is set before the value goes to `D.e_2.b0`, so a stored 6 becomes 7 and a stored 1
        // stays 1.
        int updateChangedFlags = D.e_2.b0(this.changedFlags | 1);
        Tone tone = this.tone;
        float width = this.width;
        float height = this.height;
        boolean highlighted = this.highlighted;
        ActivityEditorScreen.showProgressBar(this.index, this.progress, tone, width, height, highlighted, composer, updateChangedFlags, this.modifierFlags);
        return Unit.INSTANCE;
    }
}
