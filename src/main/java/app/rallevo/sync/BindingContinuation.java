/*
 * Holds the locals of the static ExternalSyncManager.syncBinding across suspensions: the manager,
 * store, binding, map, data, scope and three flags. The l override records the resume value, sets
 * the sign bit of label, and calls syncBinding with null, false and 0 arguments plus this object.
 */
package app.rallevo.sync;

import app.rallevo.core.AppData;
import app.rallevo.core.DailyBinding;

import java.util.Map;

public final class BindingContinuation extends j2.c_2 {
    public Object result;
    public int label;
    public ExternalSyncManager owner;
    public app.rallevo.core.AgendaStore source;
    public DailyBinding binding;
    public Map map;
    public AppData appData;
    public boolean force;
    public boolean notifyUser;
    public boolean manual;
    public d2.o_2 scope;

    public BindingContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return ExternalSyncManager.syncBinding(null, null, null, null, null, false, false, 0, false, this);
    }
}
