/*
 * Carries the suspended state of ReminderReceiver.handleReminderIntent, with slots for a Context,
 * a receiver object and the AgendaApp. The l override stores the resume value, sets the sign bit
 * of label, and calls handleReminderIntent with three null arguments and this object.
 */
package app.rallevo.sync;

import android.content.Context;

import app.rallevo.android.AgendaApp;
import app.rallevo.android.ReminderReceiver;

public final class ReminderContinuation extends j2.c_2 {
    public Object result;
    public int label;
    public final ReminderReceiver owner;
    public Context context;
    public Object receiver;
    public AgendaApp app;

    public ReminderContinuation(ReminderReceiver receiver2, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = receiver2;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return this.owner.handleReminderIntent(null, null, null, this);
    }
}
