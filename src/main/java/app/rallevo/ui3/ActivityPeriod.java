package app.rallevo.ui3;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Which days a daily form counts: every day (at its interval), the chosen weekdays, or days of
 * the month. The choice lists them in this order (valuesList), with a fourth choice for every
 * second day.
 */
public enum ActivityPeriod {
    EVERY_DAY, DAYS, MONTHLY;

    public static final List valuesList = ArraysKt.asList(values());
}
