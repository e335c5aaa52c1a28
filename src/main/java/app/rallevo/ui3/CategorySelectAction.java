package app.rallevo.ui3;

import app.rallevo.core.Category;
import kotlin.jvm.functions.Function1;

/**
 * R8 lambda group of the category picker's rows: kind 2 closes the picker and reports the chosen
 * category's id, as ClearAndNotifyAction reports null or "" for the fixed rows.
 */
public final class CategorySelectAction implements q2.a_2 {
    public final HomeViewModel viewModel;
    public final Function1 onSelect;
    public final Category category;
    public final int kind;

    public CategorySelectAction(HomeViewModel viewModel, Function1 onSelect, Category category, int kind) {
        this.viewModel = viewModel;
        this.onSelect = onSelect;
        this.category = category;
        this.kind = kind;
    }

    @Override // q2.a_2
    public final Object a() {
        if (this.kind != 2) {
            throw new UnsupportedOperationException("CategorySelectAction kind " + this.kind);
        }
        this.viewModel.dismissSheet();
        this.onSelect.invoke(this.category.id);
        return kotlin.Unit.INSTANCE;
    }
}
