/*
 * Builds an EnumEntries list of the seven DayOfWeek constants once, when the class loads, for
 * shared use.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;

import java.time.DayOfWeek;

import kotlin.enums.EnumEntries;

public abstract class WeekDays4 {
    public static final EnumEntries daysOfWeek = ActivityRules.enumEntries(DayOfWeek.values());
}
