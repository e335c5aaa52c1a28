package app.rallevo.runtime;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A tap on one option of a drop-down list: closes the list (expanded false) and hands the option's index on. */
public final class SelectOptionAction implements Function0 {
    public final Function1 onSelect;
    public final int index;
    public final MutableState expanded;

    public SelectOptionAction(Function1 onSelect, int index, MutableState expanded) {
        this.onSelect = onSelect;
        this.index = index;
        this.expanded = expanded;
    }

    @Override
    public Object invoke() {
        expanded.setValue(Boolean.FALSE);
        onSelect.invoke(index);
        return Unit.INSTANCE;
    }
}
