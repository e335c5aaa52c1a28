/*
 * Commits a LogCommand to the view model's AgendaStore through commitWithDefaults$default, using
 * an ActionDispatcher with code 2 that wraps the store and the command, and returns the commit's
 * result. The kind field picks a branch, but both branches build the same commit.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.LogCommand;
import q2.Function0;

public final class LogCommandAction implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final LogCommand command;

    public LogCommandAction(HomeViewModel viewModel, LogCommand command, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.command = command;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AgendaStore agendaStore = this.viewModel.app;
                LogCommand command = this.command;
                // Mask 3 sets bits 0 and 1, so both false flags are placeholders and the store's
                // defaults apply; only the ActionDispatcher is taken as given.
                return AgendaStore.commitWithDefaults$default(agendaStore, false, false, new app.rallevo.actions.ActionDispatcher(agendaStore, 2, command), 3);
            }
            default: {
                AgendaStore agendaStore = this.viewModel.app;
                LogCommand command = this.command;
                return AgendaStore.commitWithDefaults$default(agendaStore, false, false, new app.rallevo.actions.ActionDispatcher(agendaStore, 2, command), 3);
            }
        }
    }
}
