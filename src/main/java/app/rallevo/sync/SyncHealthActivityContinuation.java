/*
 * Keeps the state of ExternalSyncManager.syncHealthActivity between suspensions: three untyped
 * slots and a store. The l override saves the resume value in result, sets the sign bit of label,
 * and calls syncHealthActivity on owner with null and this object.
 */
package app.rallevo.sync;

import app.rallevo.core.AgendaStore;

public final class SyncHealthActivityContinuation extends j2.c_2 {
    public Object result;
    public int label;
    public final ExternalSyncManager owner;
    public Object value;
    public Object extra;
    public Object target;
    public AgendaStore source;

    public SyncHealthActivityContinuation(ExternalSyncManager survey, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = survey;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return this.owner.syncHealthActivity(null, this);
    }
}
