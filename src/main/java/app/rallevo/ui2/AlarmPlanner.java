package app.rallevo.ui2;

import app.rallevo.core.AppData;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Set;

/**
 * The reminder planner as the delivery loop calls it: the alarms due now and what each one shows.
 */
public final class AlarmPlanner {
    private AlarmPlanner() {
    }

    /** The reminders of the last six hours up to now, one per key. */
    public static ArrayList dueAlarms(AppData data, LocalDateTime now, Set channels) {
        return new ArrayList(ActivityEditorScreen.recentItems(data, now, channels));
    }

    /** What the alarm shows, or null when it should not be shown. */
    public static AlarmContent contentFor(DayContext context, Alarm alarm) {
        return ActivityEditorScreen.buildAlarm(context, alarm);
    }
}
