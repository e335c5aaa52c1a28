/*
 * Calls one of two composable helpers again with the arguments it stored: ScreenHelpers.ContentBox
 * with a Modifier when kind is 0, or CommonUtils.TitledSection with a String for any other kind.
 * The caller supplies the composer and an Integer; the Integer is unboxed and otherwise ignored.
 */
package app.rallevo.ui3;

import D.q_2;
import app.rallevo.ui2.CommonUtils;
import app.rallevo.ui2.ScreenHelpers;
import kotlin.Unit;
import q2.Function2;

public final class ComposableInvoker implements Function2 {
    public final int kind;
    /**
     * Holds a Modifier for kind 0 and a String for any other kind; if the type does not match the
     * kind, the cast in invoke throws ClassCastException.
     */
    public final Object argument;
    public final L.a_2 content;
    public final int changed;
    public final int defaults;

    public ComposableInvoker(Object argument, L.a_2 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0: {
                // Sets the lowest bit of the stored changed flags before passing them through
                // D.e_2.b0; defaults is passed on unchanged.
                int updatedChanged = D.e_2.b0(this.changed | 1);
                L.a_2 content = this.content;
                int defaults = this.defaults;
                ScreenHelpers.ContentBox((androidx.compose.ui.Modifier) this.argument, content, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
            }
            default: {
                int updatedChanged = D.e_2.b0(this.changed | 1);
                L.a_2 content = this.content;
                int defaults = this.defaults;
                CommonUtils.TitledSection((String) this.argument, content, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
