package app.rallevo.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The section of the day board a row is listed under, in the order of the section titles (day
 * results before excluded and cancelled). Ordinals 5 to 7 (optional, completed, rest) are the
 * sections the day preferences can hide.
 */
public enum DashboardSection {
    ATTENTION, TIMELINE, TODAY, FLEXIBLE, MONITOR, OPTIONAL, COMPLETED, REST, HISTORY, EXCLUDED;

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
