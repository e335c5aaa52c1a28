/*
 * Holds the state of the static ExternalSyncManager.runSyncStep across suspensions: an IntRef, an
 * ObjectRef and a store. The l override saves the resume value, sets the sign bit of label, and
 * re-enters runSyncStep with this object.
 */
package app.rallevo.sync;

import app.rallevo.core.AgendaStore;

public final class RunSyncStepContinuation extends j2.c_2 {
    public Object result;
    public int label;
    public kotlin.jvm.internal.Ref.IntRef owner;
    public kotlin.jvm.internal.Ref.ObjectRef scope;
    public AgendaStore source;

    public RunSyncStepContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return ExternalSyncManager.runSyncStep(null, null, null, null, this);
    }
}
