/*
 * Computes a date for a schedule that is limited by an occurrence count, returning null when the
 * schedule has no count. Both kinds run the same steps from the schedule's anchor and differ only
 * in the last argument passed to NextScheduleFunction, 0 or 1.
 */
package app.rallevo.ui2;

import app.rallevo.core.Schedule;
import kotlin.jvm.functions.Function0;

import java.time.LocalDate;

public final class ScheduleDateSupplier implements Function0 {
    public final int kind;
    public final Schedule schedule;

    public ScheduleDateSupplier(Schedule schedule, int i) {
        this.kind = i;
        this.schedule = schedule;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Schedule schedule = this.schedule;
                Number number = schedule.count;
                LocalDate localDate = null;
                // Only schedules limited to a number of occurrences get a date.
                if (number != null) {
                    int intValue = number.intValue();
                    LocalDate anchor = schedule.anchor;
                    // A counted schedule needs an anchor; without one invoke throws
                    // IllegalArgumentException instead of returning null.
                    if (anchor == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // Works on a copy of the schedule and starts from the occurrence
                    // findNextOccurrence returns for the anchor; the count is passed along and the
                    // outcome is cast to LocalDate.
                    Schedule copy = Schedule.copy$default(schedule, 0, null, 1023);
                    localDate = (LocalDate) y2.l_2.v(y2.l_2.x(y2.l_2.u(ActivityViews.findNextOccurrence(copy, anchor, anchor), new NextScheduleFunction(copy, anchor, 0)), intValue));
                }
                return localDate;
            }
            default: {
                Schedule schedule2 = this.schedule;
                Number number2 = schedule2.count;
                LocalDate localDate2 = null;
                if (number2 != null) {
                    int intValue2 = number2.intValue();
                    LocalDate anchor2 = schedule2.anchor;
                    if (anchor2 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // Runs the same steps as kind 0; only the NextScheduleFunction argument
                    // differs.
                    Schedule copy2 = Schedule.copy$default(schedule2, 0, null, 1023);
                    localDate2 = (LocalDate) y2.l_2.v(y2.l_2.x(y2.l_2.u(ActivityViews.findNextOccurrence(copy2, anchor2, anchor2), new NextScheduleFunction(copy2, anchor2, 1)), intValue2));
                }
                return localDate2;
            }
        }
    }
}
