/*
 * Stores the arguments of one ActivityScreensKt.ActionText call and replays it when invoked with a
 * composer. The label, content callback, modifier, hint and enabled flag are passed unchanged.
 * $changed goes on with its low bit set, so 2 becomes 3, and $default is passed as it stands.
 */
package app.rallevo.ui3;

import androidx.compose.ui.Modifier;
import app.rallevo.ui2.ActivityScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import q2.Function2;

public final class FieldEditorContent
implements Function2 {
    public final Function0 content;
    public final String hint;
    public final String label;
    public final boolean enabled;
    public final Modifier modifier;
    public final int $changed;
    public final int $default;

    public FieldEditorContent(String string, Function0 function0, Modifier modifier, String string2, boolean bl, int n, int n2) {
        this.label = string;
        this.content = function0;
        this.modifier = modifier;
        this.hint = string2;
        this.enabled = bl;
        this.$changed = n;
        this.$default = n2;
    }

    @Override
    public final Object invoke(Object object, Object composer2) {
        ((Integer) composer2).intValue();
        ActivityScreensKt.ActionText(this.label, this.content, this.modifier, this.hint, this.enabled, (D.q_2) object, D.e_2.b0(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
