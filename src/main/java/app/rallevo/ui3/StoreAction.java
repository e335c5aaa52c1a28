package app.rallevo.ui3;

/**
 * R8 lambda group (menu actions (kind 5 shares an activity with another app)) under the name its callers use: the same group as MenuActions, so
 * each kind runs as MenuActions's kind with the same captures.
 */
public final class StoreAction implements q2.a_2 {
    public final app.rallevo.ui3.MenuActions twin;

    public StoreAction(app.rallevo.ui3.HomeViewModel viewModel, int kind) {
        this.twin = new app.rallevo.ui3.MenuActions(viewModel, kind);
    }

    @Override
    public final Object a() {
        return this.twin.a();
    }
}
