package app.rallevo.ui2;

/**
 * The section of the day board a row is listed under. Ordinals 5 to 7 (optional, completed, rest)
 * are the sections the day preferences can hide.
 */
public enum DashboardSection {
    ATTENTION, TIMELINE, TODAY, FLEXIBLE, MONITOR, OPTIONAL, COMPLETED, REST, EXCLUDED, HISTORY
}
