package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;

/**
 * R8 lambda group (store actions run through the view model): kind 2, the "Reset display"
 * confirm's action, puts the day and display preferences back to their defaults.
 */
public final class ActionRunner implements q2.a_2 {
    public final AgendaStore store;
    public final int kind;

    public ActionRunner(AgendaStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override // q2.a_2
    public final Object a() {
        if (this.kind != 2) {
            // Kinds 0 (ResetDisplayAction kind 0) and 1 (ScheduledAction kind 0) can't be worked
            // out from their callers.
            throw new UnsupportedOperationException("ActionRunner kind " + this.kind);
        }
        return Boolean.valueOf(this.store.update(new LabelMapper(10)));
    }
}
