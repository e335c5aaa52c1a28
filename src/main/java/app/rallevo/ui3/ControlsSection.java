package app.rallevo.ui3;

/**
 * R8 lambda group (report controls and the monitoring link) under the name its callers use: the same group as SummaryContent2, so
 * each kind runs as SummaryContent2's kind with the same captures.
 */
public final class ControlsSection implements q2.Function3 {
    public final app.rallevo.ui3.SummaryContent2 twin;

    public ControlsSection(app.rallevo.ui3.HomeViewModel viewModel, app.rallevo.ui2.LocalizedStrings strings) {
        this.twin = new app.rallevo.ui3.SummaryContent2(viewModel, strings);
    }

    public ControlsSection(int kind, app.rallevo.ui2.LocalizedStrings strings, app.rallevo.ui3.HomeViewModel viewModel) {
        this.twin = new app.rallevo.ui3.SummaryContent2(kind, strings, viewModel);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return this.twin.invoke(first, second, third);
    }
}
