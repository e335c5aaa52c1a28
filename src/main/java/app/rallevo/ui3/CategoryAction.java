/*
 * Runs one of three category store operations through the home view model when invoked, the choice
 * fixed by the variant given at construction. Each call builds a new CategoryStoreOperation from
 * the captured store and category with operation code 0, 1 or 2. It hands that operation to
 * viewModel.performAction with a second argument: C2.w_2(16) for codes 0 and 1, and a
 * CalendarActions bound to the same view model for code 2. The result is always kotlin.Unit.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.Category;

public final class CategoryAction implements q2.a_2 {
    public final int variant;
    public final HomeViewModel viewModel;
    public final AgendaStore store;
    public final Category category;

    public CategoryAction(HomeViewModel viewModel, AgendaStore store, Category category, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.store = store;
        this.category = category;
    }

    @Override
    public final Object a() {
        // Nothing is cached between invocations, so calling a() twice builds two operation objects
        // and calls performAction twice.
        switch (this.variant) {
            case 0: {
                AgendaStore store = this.store;
                Category category = this.category;
                CategoryStoreOperation operation = new CategoryStoreOperation(store, category, 0);
                this.viewModel.performAction(operation, new C2.w_2(16));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                AgendaStore store = this.store;
                Category category = this.category;
                CategoryStoreOperation operation = new CategoryStoreOperation(store, category, 1);
                this.viewModel.performAction(operation, new C2.w_2(16));
                return kotlin.Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 lands here and runs operation 2 with a
            // CalendarActions bound to the same view model.
            default: {
                AgendaStore store = this.store;
                Category category = this.category;
                CategoryStoreOperation operation = new CategoryStoreOperation(store, category, 2);
                HomeViewModel viewModel = this.viewModel;
                viewModel.performAction(operation, new CalendarActions(viewModel, 17));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
