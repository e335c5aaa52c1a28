/*
 * Stores the arguments of one renderBarChart call so h can repeat it later with the composer it
 * receives. The two lists, modifier, spacing, options and selection callback are passed on exactly
 * as stored.
 */
package app.rallevo.ui3;

import java.util.ArrayList;
import java.util.List;

public final class FieldListBlock implements q2.e_2 {
    public final ArrayList firstItems;
    public final ArrayList secondItems;
    public final List options;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int changed;
    public final int extraFlags;
    public final androidx.compose.ui.Modifier modifier;
    public final float spacing;

    /**
     * Parameter order differs from field order: modifier and spacing come between the two lists
     * and options, and changed precedes extraFlags.
     */
    public FieldListBlock(ArrayList arrayList, ArrayList arrayList2, androidx.compose.ui.Modifier modifier, float f, List list, kotlin.jvm.functions.Function1 function1, int i, int i2) {
        this.firstItems = arrayList;
        this.secondItems = arrayList2;
        this.modifier = modifier;
        this.spacing = f;
        this.options = list;
        this.onSelect = function1;
        this.changed = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        D.q_2 composer = (D.q_2) obj;
        ((Integer) obj2).intValue();
        // Only changed gets its lowest bit set before b0; extraFlags reaches renderBarChart as
        // given.
        int iUpdateChangedFlags = D.e_2.b0(this.changed | 1);
        ArrayList arrayList = this.firstItems;
        ArrayList arrayList2 = this.secondItems;
        kotlin.jvm.functions.Function1 function1 = this.onSelect;
        int i = this.extraFlags;
        app.rallevo.ui2.ActivityEditorScreen.renderBarChart(arrayList, arrayList2, this.modifier, this.spacing, this.options, function1, composer, iUpdateChangedFlags, i);
        return kotlin.Unit.INSTANCE;
    }
}
