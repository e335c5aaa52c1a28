package actions;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.ImportSwapAction;

/**
 * R8 lambda group (store actions on one activity): kind 2 commits the choice given as value (0
 * apply or archive, 1 keep, 2 keep changed) for the activity's calendar import.
 */
public final class StoreActivityAction implements q2.a_2 {
    public final int value;
    public final int kind;
    public final AgendaStore store;
    public final Activity activity;

    public StoreActivityAction(int value, int kind, AgendaStore store, Activity activity) {
        this.value = value;
        this.kind = kind;
        this.store = store;
        this.activity = activity;
    }

    @Override // q2.a_2
    public final Object a() {
        AgendaStore store = this.store;
        ImportSwapAction choice = new ImportSwapAction(this.value, 0, this.activity.id, store);
        return Boolean.valueOf(AgendaStore.commitWithDefaults(store, false, false, choice, 3));
    }
}
