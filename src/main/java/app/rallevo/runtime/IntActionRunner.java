package app.rallevo.runtime;

import app.rallevo.core.AgendaStore;
import app.rallevo.ui3.HomeViewModel;
import app.rallevo.core.NotifSettings;
import app.rallevo.ui2.MappingFunction;
import kotlin.jvm.functions.Function1;

/**
 * R8 lambda group of actions that carry one number: kind 5, a snooze pill of the reminder
 * settings, stores its minutes as the snooze length.
 */
public final class IntActionRunner implements q2.a_2 {
    public final int value;
    public final int kind;
    public final HomeViewModel viewModel;
    public final AgendaStore store;

    public IntActionRunner(int value, int kind, HomeViewModel viewModel, AgendaStore store) {
        this.value = value;
        this.kind = kind;
        this.viewModel = viewModel;
        this.store = store;
    }

    @Override // q2.a_2
    public final Object a() {
        if (this.kind != 5) {
            throw new UnsupportedOperationException("IntActionRunner kind " + this.kind);
        }
        int minutes = this.value;
        AgendaStore store = this.store;
        // Mask 12287 keeps every notification setting but the snooze minutes.
        Function1 snooze = notif -> NotifSettings.copy$default((NotifSettings) notif, false, false, false, null, null, false, null, false, null, null, false, null, minutes, false, 12287);
        this.viewModel.performAction(() -> Boolean.valueOf(store.update(new MappingFunction(1, snooze))), new C2.w_2(16));
        return kotlin.Unit.INSTANCE;
    }
}
