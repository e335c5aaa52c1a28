/*
 * Captures every argument of ActivityScreensKt.OptionList so that h can repeat the call later,
 * using its D.q_2 first argument as the composer. Both branches of the switch on $t make the
 * identical call, so the value of $t does not change the outcome.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import java.util.List;

public final class CardSectionLambda implements q2.e_2 {
    public final int $t;
    public final boolean $enabled;
    public final boolean $expanded;
    public final int $index;
    public final int $labelRes;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final List $options;

    /**
     * The constructor order is options, index, onSelect, modifier, enabled, expanded, changed,
     * labelRes, t. The two trailing ints land in $labelRes and $t, separate from $$changed in i2.
     */
    public CardSectionLambda(List list, int i, kotlin.jvm.functions.Function1 function1, androidx.compose.ui.Modifier modifier, boolean z, boolean z2, int i2, int i3, int i4) {
        this.$t = i4;
        this.$options = list;
        this.$index = i;
        this.$onSelect = function1;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$expanded = z2;
        this.$$changed = i2;
        this.$labelRes = i3;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        D.q_2 composer = (D.q_2) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = D.e_2.b0(this.$$changed | 1);
        switch (this.$t) {
            case 0:
                // $labelRes goes last, after the computed flag value, rather than next to the
                // other captured values.
                ActivityScreensKt.OptionList(this.$options, this.$index, this.$onSelect, this.$modifier, this.$enabled, this.$expanded, composer, iUpdateChangedFlags, this.$labelRes);
                break;
            default:
                ActivityScreensKt.OptionList(this.$options, this.$index, this.$onSelect, this.$modifier, this.$enabled, this.$expanded, composer, iUpdateChangedFlags, this.$labelRes);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
