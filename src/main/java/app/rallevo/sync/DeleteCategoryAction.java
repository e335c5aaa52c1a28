package app.rallevo.sync;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.Category;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui3.HomeViewModel;
import kotlin.jvm.functions.Function0;

/**
 * A category's delete button: ActionTask's delete step (checks that removing it leaves no name
 * clash, then asks before deleting).
 */
public final class DeleteCategoryAction implements Function0<Object> {
    public final ActionTask task;

    public DeleteCategoryAction(DayContext context, Category category, HomeViewModel viewModel, LocalizedStrings strings, AgendaStore store) {
        this.task = new ActionTask(context, category, viewModel, strings, store);
    }

    @Override
    public Object invoke() {
        return task.invoke();
    }
}
