/*
 * Stores the arguments of one ActivityViews.labeledValuePicker call and replays it when invoked
 * with a composer. These are two indices, one callback for each and a modifier. $$changed is
 * passed with its low bit set, so 0 becomes 1 and an odd value is unchanged.
 */
package app.rallevo.ui3;

import androidx.compose.ui.Modifier;
import app.rallevo.ui2.ActivityViews;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import q2.Function2;

public final class PairedIndexContent
implements Function2 {
    public final Function1 onFirst;
    public final Modifier modifier;
    public final int $firstIndex;
    public final Function1 onSecond;
    public final int $secondIndex;
    public final int $$changed;

    public PairedIndexContent(int n, int n2, Function1 function1, Function1 function12, Modifier modifier, int n3) {
        this.$firstIndex = n;
        this.$secondIndex = n2;
        this.onFirst = function1;
        this.onSecond = function12;
        this.modifier = modifier;
        this.$$changed = n3;
    }

    @Override
    public final Object invoke(Object object, Object composer2) {
        ((Integer) composer2).intValue();
        ActivityViews.labeledValuePicker(this.$firstIndex, this.$secondIndex, this.onFirst, this.onSecond, this.modifier, (D.q_2) object, D.e_2.b0(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
