package app.rallevo.ui3;

import app.rallevo.core.MarkStatus;
import java.util.List;

/**
 * Stores items.get(index) into state, taking obj as the Integer index. Variant 0 expects an
 * MarkStatus, 1 a DetailTab, and any other value a DateRange. A null index fails on unboxing, and
 * an index outside the list makes List.get throw.
 */
public final class ListItemSetter implements q2.c_2 {
    public final int variant;
    public final List items;
    public final androidx.compose.runtime.MutableState state;

    public ListItemSetter(List items, androidx.compose.runtime.MutableState state, int variant) {
        this.variant = variant;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object i(Object obj) {
        int variant = this.variant;
        int intValue = (Integer) obj;
        switch (variant) {
            case 0:
                {
                    MarkStatus item = (MarkStatus) this.items.get(intValue);
                    this.state.setValue(item);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    DetailTab tab = (DetailTab) this.items.get(intValue);
                    this.state.setValue(tab);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    DateRange range = (DateRange) this.items.get(intValue);
                    this.state.setValue(range);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
