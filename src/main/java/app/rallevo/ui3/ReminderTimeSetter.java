/*
 * Callback that writes a picked LocalTime into an ActivityForm; the order of the constructor
 * arguments picks the mode. In mode 0, built from day then state, a null time changes nothing.
 * Otherwise the time goes into perDayTimes for the day, or into timedTime when the day is null. In
 * mode 1, built from state then day, a null time removes the day from perDayTimes and any other
 * time puts it there.
 */
package app.rallevo.ui3;

import java.time.DayOfWeek;
import java.time.LocalTime;
import q2.Function1;
import kotlin.Unit;

public final class ReminderTimeSetter implements Function1 {
    public final int mode;
    public final ActivityForm state;
    public final DayOfWeek day;

    /**
     * Only the argument order tells the two constructors apart, so swapping the arguments switches
     * between mode 1 and mode 0.
     */
    public ReminderTimeSetter(ActivityForm state, DayOfWeek day) {
        this.mode = 1;
        this.state = state;
        this.day = day;
    }

    public ReminderTimeSetter(DayOfWeek day, ActivityForm state) {
        this.mode = 0;
        this.day = day;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.mode;
        LocalTime localTime = (LocalTime) value;
        switch (i) {
            case 0:
                if (localTime != null) {
                    ActivityForm settingsViewModel = this.state;
                    DayOfWeek dayOfWeek = this.day;
                    if (dayOfWeek != null) {
                        settingsViewModel.perDayTimes.put(dayOfWeek, localTime);
                        break;
                    } else {
                        settingsViewModel.timedTime.setValue(localTime);
                        break;
                    }
                }
                break;
            default:
                ActivityForm settingsViewModel2 = this.state;
                DayOfWeek dayOfWeek2 = this.day;
                if (localTime == null) {
                    // E.g. a null time removes that day's entry here, while mode 0 would leave the
                    // entry as it is.
                    settingsViewModel2.perDayTimes.remove(dayOfWeek2);
                } else {
                    settingsViewModel2.perDayTimes.put(dayOfWeek2, localTime);
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
