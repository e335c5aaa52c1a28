/*
 * Holds the suspended state of AlarmScheduler.scheduleAlarm between resumptions: saved locals in
 * the L$ and Z$ fields, the resume value in result, and the step in label.
 */
package app.rallevo.sync;

import android.app.AlarmManager;

public final class ContinuationState extends j2.c_2 {
    public Object L$0;
    public Object L$2;
    public AlarmManager L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final AlarmScheduler this$0;

    public ContinuationState(AlarmScheduler alarmScheduler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = alarmScheduler;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters scheduleAlarm with this object as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.scheduleAlarm(null, false, this);
    }
}
