/*
 * Calls AgendaStore.update with a SettingsAmountUpdate holding the amount given at construction,
 * and returns whatever update returns.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;

public final class SubmitAmountAction implements q2.a_2 {
    public final AgendaStore repository;
    public final double amount;

    public SubmitAmountAction(AgendaStore agendaStore, double d) {
        this.repository = agendaStore;
        this.amount = d;
    }

    @Override
    public final Object a() {
        return this.repository.update(new SettingsAmountUpdate(this.amount));
    }
}
