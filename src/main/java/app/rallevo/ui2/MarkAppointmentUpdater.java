/*
 * Callback applied to one Mark that sets its status to subject and its attendance to the given
 * attendance. When either one actually changes, it records an AppointmentChange built by
 * buildAppointmentChange from planner, clock and timestamp. A mark that already matches comes back
 * as the same instance, so no change entry is added for a no-op update.
 */
package app.rallevo.ui2;

import app.rallevo.core.AppointmentAction;
import app.rallevo.core.MarkStatus;
import app.rallevo.core.AppointmentChange;
import app.rallevo.core.Attendance;
import app.rallevo.core.Mark;
import q2.Function1;
import r2.Intrinsics;

public final class MarkAppointmentUpdater implements Function1 {
    public final ApptOccurrence planner;
    public final AppointmentAction clock;
    public final MarkStatus subject;
    public final Attendance attendance;
    public final long timestamp;

    public MarkAppointmentUpdater(MarkStatus subject, Attendance attendance, ApptOccurrence planner, AppointmentAction clock, long timestamp) {
        this.subject = subject;
        this.attendance = attendance;
        this.planner = planner;
        this.clock = clock;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object m) {
        Mark mark = ((Mark) m);
        if (mark.status != this.subject || !Intrinsics.areEqual(mark.attendance, this.attendance)) {
            // A null subject clears the attendance instead of keeping the passed one. A non-null
            // subject takes the given attendance.
            Attendance updateAttendance = this.subject != null ? this.attendance : null;
            long actorTime = this.timestamp;
            AppointmentChange change = PlannerKt.buildAppointmentChange(this.planner, mark, this.clock, actorTime);
            // The copy gets the new status, the chosen attendance, and a history computed from the
            // old appointmentHistory together with this change.
            return Mark.copy$default(mark, this.subject, null, updateAttendance, e2.m_2.M2(mark.appointmentHistory, change), 30);
        }
        return mark;
    }
}
