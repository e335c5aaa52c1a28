package app.rallevo.ui3;

/**
 * R8 lambda group (store operations on one category (move up, move down, delete)) under the name its callers use: the same group as CategoryStateAction, so
 * each kind runs as CategoryStateAction's kind with the same captures.
 */
public final class CategoryStoreOperation implements q2.Function0 {
    public final app.rallevo.ui3.CategoryStateAction twin;

    public CategoryStoreOperation(app.rallevo.core.AgendaStore store, app.rallevo.core.Category category, int kind) {
        this.twin = new app.rallevo.ui3.CategoryStateAction(store, category, kind);
    }

    @Override
    public final Object invoke() {
        return this.twin.invoke();
    }
}
