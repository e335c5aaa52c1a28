package app.rallevo.ui2;

import app.rallevo.core.AppointmentAction;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppointmentChange;
import app.rallevo.core.Config;
import app.rallevo.core.Mark;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;

// Builds the Mark that moves the appointment of this occurrence: the new date,
// time and duration (each null where it matches the original date or the
// config), and the history with a Reschedule entry added.
public final class MarkRescheduler implements q2.c_2 {
    public final LocalDate date;
    public final LocalTime time;
    public final int count;
    public final ApptOccurrence source;
    public final AgendaStore clock;
    public final LocalDate originalDate;
    public final Config config;

    /**
     * @param date the new date
     * @param time the new time
     * @param count the new duration
     */
      public MarkRescheduler(LocalDate date, LocalTime time, int count, ApptOccurrence source, AgendaStore clock, LocalDate originalDate, Config config) {
        super();
        this.date = date;
        this.time = time;
        this.count = count;
        this.source = source;
        this.clock = clock;
        this.originalDate = originalDate;
        this.config = config;
    }

    /**
     * Produce a new Mark with appointment fields set per the reschedule request and a new Reschedule history entry.
     *
     * @param param the mark whose appointment history is extended
     * @return the new Mark with `date`, `time`, and `duration` set (each `null` if it matches the original) and the appointment history with the reschedule entry added
     */
    @Override
    public final Object i(Object param) {
        Mark mark = (Mark) param;
        // A value equal to the original is stored as null, so the mark records only what moved. A
        // date equal to originalDate gives a null date.
        LocalDate localDate = r2.i_2.a(this.date, this.originalDate) ? null : this.date;
        LocalTime localTimestamp = r2.i_2.a(this.time, this.config.time) ? null : this.time;
        // Same rule for the duration. If the configured duration is 30, a count of 30 gives null
        // and a count of 45 gives 45.
        Integer legacyTagCount = this.count == PlannerKt.getAppointmentDuration(this.config) ? null : this.count;
        // This is set only when exactly one of time and config.time is null. It is true when the
        // new time is null, false when the config time is null, and null when both or neither are
        // null.
        Boolean domBinding = this.time == null ^ this.config.time == null ? Boolean.valueOf(this.time == null) : null;
        ApptOccurrence apptOccurrence = this.source;
        List list = mark.appointmentHistory;
        AppointmentAction appointmentAction = AppointmentAction.RESCHEDULE;
        // The clock is read once and stamps the Reschedule change.
        long m = PlannerKt.toEpochMillis((LocalDateTime) this.clock.now.getValue());
        AppointmentChange change = PlannerKt.buildAppointmentChange(apptOccurrence, mark, appointmentAction, m);
        // Of the input mark, only its appointment history carries into the new Mark. The first and
        // sixth arguments are null.
        return new Mark(null, localDate, localTimestamp, legacyTagCount, domBinding, null, e2.m_2.M2(list, change));
    }
}
