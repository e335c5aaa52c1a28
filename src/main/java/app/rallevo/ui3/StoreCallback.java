package app.rallevo.ui3;

/**
 * R8 lambda group (action results posted as messages) under the name its callers use: the same group as ActionLambda2, so
 * each kind runs as ActionLambda2's kind with the same captures.
 */
public final class StoreCallback implements q2.c_2 {
    public final app.rallevo.ui3.ActionLambda2 twin;

    public StoreCallback(int kind, app.rallevo.ui2.LocalizedStrings strings, app.rallevo.ui3.HomeViewModel viewModel) {
        this.twin = new app.rallevo.ui3.ActionLambda2(kind, strings, viewModel);
    }

    @Override
    public final Object i(Object value) {
        return this.twin.i(value);
    }
}
