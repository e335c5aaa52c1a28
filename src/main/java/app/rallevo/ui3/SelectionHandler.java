/*
 * Handles a choice by index from a list of options. It stores the chosen option in selectedItem
 * and resets pendingSelection. Kinds 0 and 1 set pendingSelection to null, while kind 2 and every
 * other kind set it to e2.x_2.f.
 */
package app.rallevo.ui3;

import java.util.ArrayList;

public final class SelectionHandler implements q2.c_2 {
    public final int kind;
    public final ArrayList options;
    public final androidx.compose.runtime.MutableState selectedItem;
    public final androidx.compose.runtime.MutableState pendingSelection;

    public SelectionHandler(
            ArrayList arrayList, androidx.compose.runtime.MutableState selectedItem, androidx.compose.runtime.MutableState pendingSelection, int kind) {
        this.kind = kind;
        this.options = arrayList;
        this.selectedItem = selectedItem;
        this.pendingSelection = pendingSelection;
    }

    @Override
    public final Object i(Object obj) {
        int i = this.kind;
        // The argument must be an Integer, and null fails on unboxing. An index outside options
        // makes ArrayList.get throw IndexOutOfBoundsException before any state changes.
        int index = (Integer) obj;
        switch (i) {
            case 0:
                // Each branch casts to its own option type, so options must hold that type for the
                // kind used. That is RowStatus for 0, DashboardSection for 1 and the default, and
                // ActivityType for 2.
                app.rallevo.ui2.RowStatus filterOption = (app.rallevo.ui2.RowStatus) this.options.get(index);
                this.selectedItem.setValue(filterOption);
                this.pendingSelection.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                app.rallevo.ui2.DashboardSection periodOption = (app.rallevo.ui2.DashboardSection) this.options.get(index);
                this.selectedItem.setValue(periodOption);
                this.pendingSelection.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 2:
                app.rallevo.core.ActivityType viewOption = (app.rallevo.core.ActivityType) this.options.get(index);
                this.selectedItem.setValue(viewOption);
                this.pendingSelection.setValue(e2.x_2.f);
                return kotlin.Unit.INSTANCE;
            default:
                app.rallevo.ui2.DashboardSection periodOption2 = (app.rallevo.ui2.DashboardSection) this.options.get(index);
                this.selectedItem.setValue(periodOption2);
                this.pendingSelection.setValue(e2.x_2.f);
                return kotlin.Unit.INSTANCE;
        }
    }

    /** The same handler for a caller that holds the two states as plain objects. */
    public SelectionHandler(ArrayList arrayList, Object selectedItem, Object pendingSelection, int kind) {
        // Both objects are cast to MutableState here, so passing anything else throws
        // ClassCastException at construction.
        this(arrayList, (androidx.compose.runtime.MutableState) selectedItem, (androidx.compose.runtime.MutableState) pendingSelection, kind);
    }
}
