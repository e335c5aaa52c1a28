/*
 * Rebuilds a call to AbstractValueDecoder.ContentBox from the modifier, content and flags captured
 * at construction, so the same box can be composed again later through the Function2 interface.
 */
package selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of AbstractValueDecoder.ContentBox: runs it again with the same arguments. */
public final class BoxRestarter implements Function2 {
    public final int changed;
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final Function2 content;

    public BoxRestarter(int changed, int kind, androidx.compose.ui.Modifier modifier, Function2 content) {
        this.changed = changed;
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
    }

    /**
     * The second argument is not read; the stored flags are passed with bit 0 set by OR (4 becomes
     * 5, 5 stays 5), and Unit is returned because Function2 must give a result.
     */
    @Override
    public Object invoke(Object composer, Object changedFlags) {
        app.rallevo.serial2.AbstractValueDecoder.ContentBox(this.modifier, this.content, (D.q_2) composer, D.e_2.b0(this.changed | 1));
        return Unit.INSTANCE;
    }
}
