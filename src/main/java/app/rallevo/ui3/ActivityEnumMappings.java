/*
 * Builds lookup tables that turn an enum constant's position into a small 1-based branch number,
 * one int array per enum, each sized from values().length. Slots not listed stay 0. Every slot is
 * filled in its own try block, so a NoSuchFieldError from resolving one reference skips only that
 * slot and the rest of the table is still written. Only the PeriodKind table is published, through
 * the static field.
 */
package app.rallevo.ui3;

import app.rallevo.core.ActivityType$Companion;
import app.rallevo.core.Freq$Companion;
import app.rallevo.core.MonitorMode$Companion;
import app.rallevo.core.PeriodKind$Companion;
import app.rallevo.core.ActivityType;
import app.rallevo.core.Freq;
import app.rallevo.core.MonitorMode;
import app.rallevo.core.PeriodKind;

public abstract class ActivityEnumMappings {
    /**
     * Holds the PeriodKind table: positions 0 to 4 map to 1 to 5, so position 2 yields 3, and any
     * further positions stay 0.
     */
    public static final int[] $SwitchMap$app$rallevo$ui2$PeriodKind;

    static {
        int[] periodKindMap = new int[PeriodKind.values().length];
        try {
            periodKindMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PeriodKind$Companion companion = PeriodKind.Companion;
            periodKindMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PeriodKind$Companion companion = PeriodKind.Companion;
            periodKindMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PeriodKind$Companion companion = PeriodKind.Companion;
            periodKindMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            PeriodKind$Companion companion = PeriodKind.Companion;
            periodKindMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        // MonitorMode positions are not in order: 3, 4, 5 and 1 map to 1, 2, 3 and 4, which leaves
        // positions 0 and 2 at 0.
        int[] monitorModeMap = new int[MonitorMode.values().length];
        try {
            monitorModeMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MonitorMode$Companion companion = MonitorMode.Companion;
            monitorModeMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MonitorMode$Companion companion = MonitorMode.Companion;
            monitorModeMap[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MonitorMode$Companion companion = MonitorMode.Companion;
            monitorModeMap[1] = 4;
        } catch (NoSuchFieldError e) {}
        // Freq positions 1 to 4 map to 1 to 4 and position 0 comes last as 5, so positions 0 to 4
        // are all nonzero.
        int[] freqMap = new int[Freq.values().length];
        try {
            freqMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Freq$Companion companion = Freq.Companion;
            freqMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Freq$Companion companion = Freq.Companion;
            freqMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Freq$Companion companion = Freq.Companion;
            freqMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Freq$Companion companion = Freq.Companion;
            freqMap[0] = 5;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after the Freq table is built, so it stays unset until the
        // static initializer reaches this point.
        $SwitchMap$app$rallevo$ui2$PeriodKind = periodKindMap;
        // ActivityPeriod positions 0, 1 and 2 map to 1, 2 and 3; the EVERY_DAY reads sit inside
        // the try blocks, so a missing constant is caught the same way as the companion reads.
        int[] recurrenceMap = new int[ActivityPeriod.values().length];
        try {
            recurrenceMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ActivityPeriod recurrence = ActivityPeriod.EVERY_DAY;
            recurrenceMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ActivityPeriod recurrence = ActivityPeriod.EVERY_DAY;
            recurrenceMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // ActivityType positions 0 to 7 map to 1 to 8 in order; a ninth or later constant would
        // stay 0.
        int[] activityTypeMap = new int[ActivityType.values().length];
        try {
            activityTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ActivityType$Companion companion = ActivityType.Companion;
            activityTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ActivityType$Companion companion = ActivityType.Companion;
            activityTypeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ActivityType$Companion companion = ActivityType.Companion;
            activityTypeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ActivityType$Companion companion = ActivityType.Companion;
            activityTypeMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ActivityType$Companion companion = ActivityType.Companion;
            activityTypeMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ActivityType$Companion companion = ActivityType.Companion;
            activityTypeMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ActivityType$Companion companion = ActivityType.Companion;
            activityTypeMap[7] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
