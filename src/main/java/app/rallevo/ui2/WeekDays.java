/*
 * Holds DayOfWeek.values() wrapped by ActivityRules.entriesOf as one static value, built when the
 * class loads.
 */
package app.rallevo.ui2;

import java.time.DayOfWeek;

import kotlin.enums.EnumEntries;

public abstract class WeekDays {

    public static final EnumEntries entries = ActivityRules.entriesOf(DayOfWeek.values());
}
