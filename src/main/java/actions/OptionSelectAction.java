package actions;

import app.rallevo.ui3.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8 lambda group (Function0 click actions on a list row): kind 3 closes the options sheet and
 * hands the row's index to onSelect.
 */
public final class OptionSelectAction implements q2.a_2 {
    public final int index;
    public final int kind;
    public final HomeViewModel viewModel;
    public final Function1 onSelect;

    public OptionSelectAction(int index, int kind, HomeViewModel viewModel, Function1 onSelect) {
        this.index = index;
        this.kind = kind;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    @Override // q2.a_2
    public final Object a() {
        this.viewModel.dismissSheet();
        this.onSelect.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
