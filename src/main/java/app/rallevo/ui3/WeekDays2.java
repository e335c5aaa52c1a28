/*
 * Exposes DayOfWeek.values(), wrapped by ActivityRules.asList, as one static EnumEntries constant.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;

import java.time.DayOfWeek;

public abstract class WeekDays2 {
    public static final kotlin.enums.EnumEntries weekDays = ActivityRules.asList(DayOfWeek.values());
}
