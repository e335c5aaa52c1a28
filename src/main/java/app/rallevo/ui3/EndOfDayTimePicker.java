package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.Settings;

/** The end-of-day alert row's tap: picks the alert time and saves it (the first commit's DiagnosticsExport kind 1). */
public final class EndOfDayTimePicker implements q2.a_2 {
    public final HomeViewModel viewModel;
    public final Settings settings;
    public final AgendaStore store;

    public EndOfDayTimePicker(HomeViewModel viewModel, Settings settings, AgendaStore store) {
        this.viewModel = viewModel;
        this.settings = settings;
        this.store = store;
    }

    @Override
    public final Object a() {
        return new DiagnosticsExport(this.viewModel, this.settings, this.store).invoke();
    }
}
