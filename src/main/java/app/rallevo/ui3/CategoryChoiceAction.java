package app.rallevo.ui3;

/**
 * R8 lambda group (the category picker's fixed rows and its create button) under the name its callers use: the same group as ClearAndNotifyAction, so
 * each kind runs as ClearAndNotifyAction's kind with the same captures.
 */
public final class CategoryChoiceAction implements q2.a_2 {
    public final app.rallevo.ui3.ClearAndNotifyAction twin;

    public CategoryChoiceAction(app.rallevo.ui3.HomeViewModel viewModel, kotlin.jvm.functions.Function1 onSelect, int kind) {
        this.twin = new app.rallevo.ui3.ClearAndNotifyAction(viewModel, onSelect, kind);
    }

    @Override
    public final Object a() {
        return this.twin.a();
    }
}
