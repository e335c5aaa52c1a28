/*
 * Either closes the current sheet and reports a result to a callback, or opens a category editor
 * sheet, depending on the variant fixed at construction. Variants 0 and 1 report null and an empty
 * string respectively. Any other variant pushes a CategoryEdit onto the view model's sheetStack,
 * and that editor's dispatcher carries the same callback.
 */
package app.rallevo.ui3;

import app.rallevo.actions.ActionDispatcher;
import app.rallevo.core.Category;
import app.rallevo.ui2.ActivityViews;

public final class ClearAndNotifyAction implements q2.a_2 {
    public final int variant;
    public final HomeViewModel viewModel;
    public final kotlin.jvm.functions.Function1 callback;

    public ClearAndNotifyAction(HomeViewModel viewModel, kotlin.jvm.functions.Function1 callback, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            // Both variants 0 and 1 call dismissSheet() before the callback is invoked.
            case 0:
                this.viewModel.dismissSheet();
                this.callback.invoke(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.dismissSheet();
                this.callback.invoke("");
                return kotlin.Unit.INSTANCE;
            default: {
                // The new category is built from 252, a fresh id from ActivityViews.newId(), null
                // and false. The editor is added to sheetStack without dismissing any sheet first.
                Category category = new Category(252, ActivityViews.newId(), null, false);
                kotlin.jvm.functions.Function1 callback = this.callback;
                HomeViewModel homeViewModel = this.viewModel;
                // The dispatcher is given the view model, 23 and the same callback that variants 0
                // and 1 invoke directly.
                ActionDispatcher dispatcher = new ActionDispatcher(homeViewModel, 23, callback);
                CategoryEdit categoryEdit = new CategoryEdit(category, dispatcher);
                homeViewModel.sheetStack.add(categoryEdit);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
