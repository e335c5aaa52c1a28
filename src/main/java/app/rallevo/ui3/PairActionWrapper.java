/*
 * Replays one composable call with arguments captured at construction when h is invoked, taking
 * the composer from its first argument. Variant 0 calls SettingsSwitchRow, treating callback as a
 * Function1 and extra as Function3 content. Any other variant calls ClickableItem, treating
 * callback as a Function0 and extra as a Tone.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.Tone;

public final class PairActionWrapper implements q2.e_2 {
    public final int variant;
    public final String label;
    public final boolean checked;
    /**
     * callback and extra are typed loosely; their real types must match the variant, or the casts
     * in h throw ClassCastException.
     */
    public final kotlin.Function callback;
    public final androidx.compose.ui.Modifier modifier;
    public final String description;
    public final Object extra;
    public final int changed;
    public final int defaults;

    public PairActionWrapper(String label, boolean checked, kotlin.Function callback, androidx.compose.ui.Modifier modifier, String description, Object extra, int changed, int defaults, int variant) {
        this.variant = variant;
        this.label = label;
        this.checked = checked;
        this.callback = callback;
        this.modifier = modifier;
        this.description = description;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    D.q_2 composer = (D.q_2) obj;
                    // changed | 1 sets the lowest bit before D.e_2.b0 is applied, so changed 6
                    // becomes 7 and changed 7 stays 7.
                    int changedFlags = D.e_2.b0(this.changed | 1);
                    kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) this.extra;
                    // defaults passes through unchanged, unlike changed.
                    int defaults = this.defaults;
                    ActivityScreensKt.SettingsSwitchRow(this.label, this.checked, (kotlin.jvm.functions.Function1) this.callback, this.modifier, this.description, content, composer, changedFlags, defaults);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    D.q_2 composer = (D.q_2) obj;
                    int changedFlags2 = D.e_2.b0(this.changed | 1);
                    Tone tone = (Tone) this.extra;
                    int defaults = this.defaults;
                    ActivityScreensKt.ClickableItem(this.label, this.checked, (kotlin.jvm.functions.Function0) this.callback, this.modifier, this.description, tone, composer, changedFlags2, defaults);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
