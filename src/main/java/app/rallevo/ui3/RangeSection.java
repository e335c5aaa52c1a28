package app.rallevo.ui3;

/**
 * R8 lambda group (the range filter header) under the name its callers use: the same group as ListItemContent2, so
 * each kind runs as ListItemContent2's kind with the same captures.
 */
public final class RangeSection implements q2.f_2 {
    public final app.rallevo.ui3.ListItemContent2 twin;

    public RangeSection(app.rallevo.ui3.HomeViewModel viewModel, int kind) {
        this.twin = new app.rallevo.ui3.ListItemContent2(viewModel, kind);
    }

    @Override
    public final Object f(Object first, Object second, Object third) {
        return this.twin.f(first, second, third);
    }
}
