/*
 * Holds the state of ReminderNotifier.refreshReminders between suspensions. The l override saves
 * the resume value in result, sets the sign bit of label, and re-enters refreshReminders with a
 * null first argument and this object.
 */
package app.rallevo.sync;

import app.rallevo.android.AgendaApp;
import app.rallevo.core.AgendaStore;

public final class AgendaContinuation extends j2.c_2 {
    public Object result;
    public int label;
    public final ReminderNotifier owner;
    public AgendaStore source;
    public AgendaApp agenda;

    public AgendaContinuation(ReminderNotifier survey, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = survey;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return this.owner.refreshReminders(null, this);
    }
}
