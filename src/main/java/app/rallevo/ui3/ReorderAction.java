package app.rallevo.ui3;

/**
 * R8 lambda group (category actions (kind 0 moves it up, kind 1 down)) under the name its callers use: the same group as CategoryAction, so
 * each kind runs as CategoryAction's kind with the same captures.
 */
public final class ReorderAction implements q2.a_2 {
    public final app.rallevo.ui3.CategoryAction twin;

    public ReorderAction(app.rallevo.ui3.HomeViewModel viewModel, app.rallevo.core.AgendaStore store, app.rallevo.core.Category category, int kind) {
        this.twin = new app.rallevo.ui3.CategoryAction(viewModel, store, category, kind);
    }

    @Override
    public final Object a() {
        return this.twin.a();
    }
}
