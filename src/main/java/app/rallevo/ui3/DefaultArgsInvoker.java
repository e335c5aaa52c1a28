/*
 * Stores the arguments for one of four screen-building calls and replays that call when invoked
 * with two arguments. The constructor that was used fixes `stage` and places its values in the
 * shared slots `owner`, `provider`, `callback`, `label` and `key`. `invoke` casts them back in the
 * order the chosen function expects. It passes its first argument through, ignores the second, and
 * passes `flags` with its lowest bit set through `e_2.b0`, along with `mode`.
 */
package app.rallevo.ui3;

import kotlin.Unit;
import functions.Action2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import D.e_2;
import D.q_2;
import app.rallevo.screens.ActivityEditKt;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.Tone;

public final class DefaultArgsInvoker implements Action2 {
    /**
     * Stage 0 calls `LabeledButton`, 1 calls `ScreenHeader`, 2 calls `SettingsCard`, and 3 reaches
     * `showTitleBar` through the `default` branch.
     */
    public final int stage;
    public final Object owner;
    public final Object provider;
    public final Object callback;
    public final String label;
    public final String key;
    public final int flags;
    public final int mode;

    public DefaultArgsInvoker(String label, Modifier modifier, Function0 function0, String innerActionDesc, Function3 function3, int actId, int argActId) {
        this.stage = 1;
        this.label = label;
        this.owner = modifier;
        this.provider = function0;
        this.key = innerActionDesc;
        this.callback = function3;
        this.flags = actId;
        this.mode = argActId;
    }

    public DefaultArgsInvoker(String label, Function0 function0, Modifier modifier, String innerActionDesc, Tone tone, int actId, int argActId) {
        this.stage = 0;
        this.label = label;
        this.provider = function0;
        this.owner = modifier;
        this.key = innerActionDesc;
        this.callback = tone;
        this.flags = actId;
        this.mode = argActId;
    }

    /**
     * In stage 3 the subtitle is stored in `owner`, while stage 2 stores it in `provider`. The
     * casts in `invoke` follow this.
     */
    public DefaultArgsInvoker(String icon, String title, String subtitle, Function0 function0, Tone tone, int actId, int argActId) {
        this.stage = 3;
        this.label = icon;
        this.key = title;
        this.owner = subtitle;
        this.provider = function0;
        this.callback = tone;
        this.flags = actId;
        this.mode = argActId;
    }

    public DefaultArgsInvoker(String icon, String title, String subtitle, Modifier modifier, Action2 action2, int actId, int argActId) {
        this.stage = 2;
        this.label = icon;
        this.key = title;
        this.provider = subtitle;
        this.owner = modifier;
        this.callback = action2;
        this.flags = actId;
        this.mode = argActId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used. It is cast to `q_2` and passed through, and `obj2` is
        // ignored.
        switch (this.stage) {
            case 0:
                // `flags | 1` always sets the lowest bit before `e_2.b0` is called. For example, 6
                // becomes 7, and 7 stays 7.
                ActivityScreensKt.LabeledButton(
                        this.label, (Function0) this.provider, (Modifier) this.owner,
                        this.key, (Tone) this.callback,
                        (q_2) obj, e_2.b0(this.flags | 1), this.mode);
                return Unit.INSTANCE;

            case 1:
                ActivityScreensKt.ScreenHeader(
                        this.label, (Modifier) this.owner, (Function0) this.provider,
                        this.key, (Function3) this.callback, (q_2) obj,
                        e_2.b0(this.flags | 1), this.mode);
                return Unit.INSTANCE;

            case 2:
                ActivityScreensKt.SettingsCard(
                        this.label, this.key, (String) this.provider,
                        (Modifier) this.owner, (Action2) this.callback,
                        (q_2) obj, e_2.b0(this.flags | 1), this.mode);
                return Unit.INSTANCE;

            default:
                ActivityEditKt.showTitleBar(
                        this.label, this.key, (String) this.owner,
                        (Function0) this.provider, (Tone) this.callback,
                        (q_2) obj, e_2.b0(this.flags | 1), this.mode);
                return Unit.INSTANCE;
        }
    }
}
