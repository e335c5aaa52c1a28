/*
 * Holds the arguments for one labeled-value call and replays them with a composer. A `kind` of 0
 * calls `ActivityEditorScreen.showLabeledValue`, and any other kind calls
 * `ActivityEditorScreen.LabeledValue`. Both calls get the same title, subtitle, icon modifier,
 * label, tone and flags. As in the progress-bar holder, the changed value `invoke` receives is
 * only unboxed. The flags handed on are `changedFlags` with bit 1 set, passed through `D.e_2.b0`.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.core.Tone;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    public final int changedFlags;
    public final androidx.compose.ui.Modifier icon;
    public final int kind;
    public final String label;
    public final int modifierFlags;
    public final String subtitle;
    public final String title;
    public final Tone tone;

    /**
     * `kind` picks the target method, and every nonzero value, negatives included, goes to
     * `LabeledValue`.
     */
    public SectionContent(String title, String subtitle, androidx.compose.ui.Modifier icon, String label, Tone tone, int changedFlags, int modifierFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.label = label;
        this.tone = tone;
        this.changedFlags = changedFlags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                D.q_2 composer = (D.q_2) composerArg;
                ((Number) changed).intValue();
                // Bit 1 is set first, so a stored 0 reaches `D.e_2.b0` as 1 and a stored 5 stays
                // 5.
                int updateChangedFlags = D.e_2.b0(this.changedFlags | 1);
                Tone tone = this.tone;
                int flags = this.modifierFlags;
                ActivityEditorScreen.showLabeledValue(this.title, this.subtitle, this.icon, this.label, tone, composer, updateChangedFlags, flags);
                return Unit.INSTANCE;
            }
            default: {
                D.q_2 composer = (D.q_2) composerArg;
                ((Number) changed).intValue();
                int updateChangedFlags = D.e_2.b0(this.changedFlags | 1);
                Tone tone = this.tone;
                int flags = this.modifierFlags;
                // Same arguments in the same order as case 0, so only the called method differs.
                ActivityEditorScreen.LabeledValue(this.title, this.subtitle, this.icon, this.label, tone, composer, updateChangedFlags, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
