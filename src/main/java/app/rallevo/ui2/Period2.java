package app.rallevo.ui2;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * How an activity's form repeats: not at all, or daily, weekly, monthly or yearly. The repeat
 * choice lists them in this order (valuesList), with a sixth choice for daily at an interval.
 */
public enum Period2 {
    NONE, DAILY, WEEKLY, MONTHLY, YEARLY;

    public static final List valuesList = ArraysKt.asList(values());
}
