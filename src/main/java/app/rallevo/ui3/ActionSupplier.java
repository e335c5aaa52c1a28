/*
 * Defers one AgendaStore.update call until invoke runs. Variants 0 and 1 send SettingsUpdater2
 * with the stored value and that same code. Any other variant wraps SettingsUpdater2(value, 4) in
 * MappingFunction(1, ...). The store's result is returned unchanged.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.MappingFunction;
import q2.Function0;

public final class ActionSupplier implements Function0 {
    public final int variant;
    public final AgendaStore store;
    public final int value;

    public ActionSupplier(AgendaStore agendaStore, int value, int variant) {
        this.variant = variant;
        this.store = agendaStore;
        this.value = value;
    }

    @Override // q2.Function0
    public final Object invoke() {
        // OptionHandler options 0 and 1 create variants 1 and 0 respectively.
        switch (this.variant) {
            case 0:
                return this.store.update(new SettingsUpdater2(this.value, 0));
            case 1:
                return this.store.update(new SettingsUpdater2(this.value, 1));
            default:
                return this.store.update(new MappingFunction(1, new SettingsUpdater2(this.value, 4)));
        }
    }
}
