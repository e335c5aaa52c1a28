/*
 * Holds the twelve java.time.Month values as EnumEntries, built once when the class loads.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;
import kotlin.enums.EnumEntries;

import java.time.Month;

public abstract class MonthConstants {
    public static final EnumEntries MONTHS = ActivityRules.toEnumEntries(Month.values());
}
