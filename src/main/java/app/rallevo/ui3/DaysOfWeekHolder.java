/*
 * Shared entries built once, at class load, from DayOfWeek.values().
 */
package app.rallevo.ui3;

import java.time.DayOfWeek;

public abstract class DaysOfWeekHolder {
    public static final kotlin.enums.EnumEntries daysOfWeek = app.rallevo.ui2.ActivityRules.entriesOf(DayOfWeek.values());
}
