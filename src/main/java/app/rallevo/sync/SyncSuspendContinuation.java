/*
 * Keeps the state of ExternalSyncManager.syncBindingIfNeeded between suspensions: the manager,
 * binding, store, a date, a count and an index, current and result slots, and the force and manual
 * flags. The l override records the resume value and re-enters syncBindingIfNeeded on this$0 with
 * null and false arguments and this object.
 */
package app.rallevo.sync;

import app.rallevo.core.DailyBinding;

import java.time.LocalDate;

public final class SyncSuspendContinuation extends j2.c_2 {
    public Object result;
    public int label;
    public final ExternalSyncManager this$0;
    public ExternalSyncManager settings;
    public DailyBinding binding;
    public Object store;
    public LocalDate date;
    public int count;
    public int index;
    public Object currentValue;
    public Object resultHolder;
    public boolean force;
    public boolean manual;

    public SyncSuspendContinuation(ExternalSyncManager survey, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = survey;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        this.label |= -2147483648;
        return this.this$0.syncBindingIfNeeded(null, false, false, null, this);
    }
}
