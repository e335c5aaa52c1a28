/*
 * Builds two tables once, when the class loads, that turn an enum ordinal into a case number for
 * switches. Measure ordinals 4, 3, 1 and 2 map to 1, 2, 3 and 4, and MarkStatus ordinals 0, 1 and
 * 2 map to 1, 2 and 3. Any ordinal not listed keeps 0, and so does a slot whose block throws
 * NoSuchFieldError.
 */
package app.rallevo.ui2;

import app.rallevo.core.MarkStatus;
import app.rallevo.core.Measure;
import app.rallevo.core.MarkStatus$Companion;
import app.rallevo.core.Measure$Companion;

public abstract class EnumSwitchMaps2 {
    public static final int[] actionTriggerOrdinals;
    public static final int[] measureKindOrdinals;

    static {
        // The table has one slot per Measure constant; EntryHandler takes the value 1 to mean a
        // time format.
        int[] measureMap = new int[Measure.values().length];
        try {
            Measure$Companion companion = Measure.Companion;
            measureMap[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Measure$Companion companion = Measure.Companion;
            measureMap[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Measure$Companion companion = Measure.Companion;
            measureMap[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            Measure$Companion companion = Measure.Companion;
            measureMap[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        measureKindOrdinals = measureMap;
        int[] triggerMap = new int[MarkStatus.values().length];
        try {
            MarkStatus$Companion companion = MarkStatus.Companion;
            triggerMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MarkStatus$Companion companion = MarkStatus.Companion;
            triggerMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            MarkStatus$Companion companion = MarkStatus.Companion;
            triggerMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        actionTriggerOrdinals = triggerMap;
    }
}
