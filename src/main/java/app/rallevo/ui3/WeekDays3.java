package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;

import java.time.DayOfWeek;

public abstract class WeekDays3 {

    /**
     * Built from DayOfWeek.values(), which lists MONDAY through SUNDAY in enum order.
     */
    public static final kotlin.enums.EnumEntries entries = ActivityRules.entriesOf(DayOfWeek.values());

    /** The same entries, under the name the report panels read. */
    public static final kotlin.enums.EnumEntries days = entries;
}
