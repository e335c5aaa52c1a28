package A;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * R8 lambda group. Kinds 13 to 18 and 20 to 27 are the key functions of LazyColumn item blocks:
 * given an index, they return the key that keyOf gives the element of items at that index.
 */
public final class w_2 implements q2.c_2 {
    public final Object keyOf;
    public final int kind;
    public final Object items;

    public w_2(Object keyOf, int kind, Object items) {
        this.keyOf = keyOf;
        this.kind = kind;
        this.items = items;
    }

    @Override // q2.c_2
    public final Object i(Object obj) {
        if (this.kind == 3) {
            // Kind 3 is the drag step of a mouse selection: keyOf is the observer, items the adjustment.
            selection.MouseDrag.dragStep(this.keyOf, (androidx.compose.ui.input.pointer.PointerInputChange) obj, this.items);
            return kotlin.Unit.INSTANCE;
        }
        // Every other kind reads the element at the index; an index outside items throws.
        int index = ((Number) obj).intValue();
        return ((Function1) this.keyOf).invoke(((List) this.items).get(index));
    }
}
