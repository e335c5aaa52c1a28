/*
 * Forwards its stored values to ActivityScreensKt.OptionMenu with the given composer. Items,
 * selected, onSelect, modifier and label pass through unchanged, changedBits goes through e_2.b0
 * after its lowest bit is set, and defaultBits is passed as it is.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import D.e_2;
import D.q_2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import q2.Function2;

import java.util.List;

public final class DelegatingContent implements Function2 {
    public final List items;
    public final int selected;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final String label;
    public final int changedBits;
    public final int defaultBits;

    public DelegatingContent(List list, int i, Function1 function1, Modifier modifier, String str, int changedBits, int defaultBits) {
        this.items = list;
        this.selected = i;
        this.onSelect = function1;
        this.modifier = modifier;
        this.label = str;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The Integer cast just above throws ClassCastException for any other Number type, even
        // though its value is discarded. Setting the low bit turns changedBits 4 into 5 and leaves
        // 5 as 5.
        int cs = e_2.b0(this.changedBits | 1);
        int i = this.defaultBits;
        ActivityScreensKt.OptionMenu(this.items, this.selected, this.onSelect, this.modifier, this.label, composer, cs, i);
        return Unit.INSTANCE;
    }
}
