/*
 * Runs one of three sheet actions for a single category, chosen by the kind fixed at construction.
 * Kind 0 pushes a CategoryKey for the category's id onto the view model's sheet stack. Kind 1
 * dismisses the current sheet and pushes an editor for this category. Any other kind dismisses the
 * sheet and pushes an editor for a newly built category.
 */
package app.rallevo.ui3;

import app.rallevo.core.Category;
import app.rallevo.ui2.ActivityViews;

public final class AddCategoryAction implements q2.a_2 {
    public final int kind;
    public final HomeViewModel state;
    public final Category category;

    public AddCategoryAction(HomeViewModel state, Category category, int kind) {
        this.kind = kind;
        this.state = state;
        this.category = category;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                final CategoryKey it = new CategoryKey(category.id);
                state.sheetStack.add(it);
                return kotlin.Unit.INSTANCE;
            case 1:
                final HomeViewModel vm = state;
                vm.dismissSheet();
                vm.sheetStack.add(new CategoryEdit(category, new LabelMapper(11)));
                return kotlin.Unit.INSTANCE;
            default:
                final HomeViewModel vm2 = state;
                vm2.dismissSheet();
                // The new category gets a fresh id from ActivityViews.newUuid() and carries this
                // category's id as its third argument.
                vm2.sheetStack.add(new CategoryEdit(new Category(248, ActivityViews.newUuid(), category.id, false), new LabelMapper(11)));
                return kotlin.Unit.INSTANCE;
        }
    }
}
