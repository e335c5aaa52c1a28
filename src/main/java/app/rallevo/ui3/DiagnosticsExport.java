/*
 * Runs one of two settings actions, and the constructor used decides which. The argument order
 * (viewModel, store, settings) gives kind 0, which saves the store's diagnostics text through the
 * view model's host and reports the result to ActionDispatcher with code 22. The order (viewModel,
 * settings, store) gives kind 1, which opens a time picker on the saved evening time and reports
 * the pick to OptionHandler with code 17.
 */
package app.rallevo.ui3;

import app.rallevo.platform.ActivityBridge;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.Settings;
import kotlin.Unit;
import java.time.LocalTime;
import q2.Function0;

public final class DiagnosticsExport implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final Settings settings;
    public final AgendaStore store;

    /**
     * Both constructors take the same three objects, so swapping the last two arguments at a call
     * site switches between exporting and the time picker.
     */
    public DiagnosticsExport(HomeViewModel viewModel, AgendaStore store, Settings settings) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.store = store;
        this.settings = settings;
    }

    public DiagnosticsExport(HomeViewModel viewModel, Settings settings, AgendaStore store) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.settings = settings;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                HomeViewModel viewModel = this.viewModel;
                ActivityBridge host = viewModel.host;
                // The diagnostics text is produced when the action runs, not when it is built, and
                // it is saved as rallevo-diagnostics.txt with the MIME type text/plain.
                String diagnostics = this.store.exportDiagnostics();
                Settings settings = this.settings;
                host.save("rallevo-diagnostics.txt", "text/plain", diagnostics, new app.rallevo.actions.ActionDispatcher(viewModel, 22, settings));
                return Unit.INSTANCE;
            }
            default: {
                LocalTime eveningTime = this.settings.eveningTime;
                HomeViewModel viewModel = this.viewModel;
                AgendaStore store = this.store;
                // The picker starts at the current settings.eveningTime; the handler receives the
                // view model and the store, not the settings.
                viewModel.pushTimePicker(eveningTime, new OptionHandler(viewModel, store, 17));
                return Unit.INSTANCE;
            }
        }
    }
}
