package app.rallevo.runtime;

import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.MappingFunction;
import app.rallevo.ui2.UpdateFunction;
import java.util.List;

/**
 * R8 lambda group of store tasks that carry an index: kind 4 stores the weekday picked at that
 * index of the list as the weekly summary day.
 */
public final class RuntimeTask implements q2.a_2 {
    public final int index;
    public final int kind;
    public final AgendaStore store;
    public final List items;

    public RuntimeTask(int index, int kind, AgendaStore store, List items) {
        this.index = index;
        this.kind = kind;
        this.store = store;
        this.items = items;
    }

    @Override // q2.a_2
    public final Object a() {
        if (this.kind != 4) {
            throw new UnsupportedOperationException("RuntimeTask kind " + this.kind);
        }
        return Boolean.valueOf(this.store.update(new MappingFunction(1, new UpdateFunction(this.index, 2, this.items))));
    }
}
