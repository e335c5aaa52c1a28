package app.rallevo.ui2;

/**
 * A monitored day's status, in the order the status labels and the abstinence summary read it:
 * recorded, unknown (no value on a counted day), rest, confirmed abstinence, breach, pending
 * (today), within bounds, outside bounds.
 */
public enum DayStatus {
    RECORDED, UNKNOWN, REST, ABSTAINED, BREACH, PENDING, WITHIN, OUTSIDE
}
