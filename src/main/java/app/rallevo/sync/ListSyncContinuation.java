/*
 * Keeps the state of ExternalSyncManager.syncAll between suspensions: an iterator over a list, a
 * Mutex, a store, a flag and several loosely typed slots. The l override saves the resume value,
 * sets the sign bit of label, and re-enters syncAll on owner2 with false and this object.
 */
package app.rallevo.sync;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class ListSyncContinuation extends j2.c_2 {
    public Object result;
    public int label;
    public final ExternalSyncManager owner2;
    public ExternalSyncManager owner;
    public Iterator iterator;
    public List items;
    public Serializable second;
    public Serializable first;
    public Object third;
    public Serializable fourth;
    public app.rallevo.core.AgendaStore source;
    public kotlinx.coroutines.sync.Mutex key;
    public Object value;
    public boolean flag;

    public ListSyncContinuation(ExternalSyncManager survey, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner2 = survey;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return owner2.syncAll(false, this);
    }
}
