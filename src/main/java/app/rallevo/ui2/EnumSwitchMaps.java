/*
 * Builds, at class load, an array that maps each MarkStatus ordinal to a case number starting at
 * 1, so a switch can index it by ordinal.
 */
package app.rallevo.ui2;

import app.rallevo.core.MarkStatus;
import app.rallevo.core.TaskAction;
import app.rallevo.core.MarkStatus$Companion;
import app.rallevo.core.TaskAction$Companion;

/** Ordinal lookup table for switches over {@link MarkStatus}; the {@link TaskAction} table is built but not kept. */
public abstract class EnumSwitchMaps {
    public static final int[] markStatusSwitchMap;

    static {
        // Sized from values().length so every ordinal has a slot. The slots for ordinals 0 to 4
        // get the case numbers 1 to 5, and any slot left at 0 matches no case.
        int[] actions = new int[TaskAction.values().length];
        try {
            // Each assignment sits in its own try block, so a NoSuchFieldError on one entry leaves
            // only that slot at 0 and the rest are still filled.
            actions[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TaskAction$Companion companion = TaskAction.Companion;
            actions[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TaskAction$Companion companion = TaskAction.Companion;
            actions[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            TaskAction$Companion companion = TaskAction.Companion;
            actions[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            TaskAction$Companion companion = TaskAction.Companion;
            actions[4] = 5;
        } catch (NoSuchFieldError e) {}
        int[] statuses = new int[MarkStatus.values().length];
        try {
            statuses[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MarkStatus$Companion companion = MarkStatus.Companion;
            statuses[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MarkStatus$Companion companion = MarkStatus.Companion;
            statuses[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Only the MarkStatus array is published; ordinal 1, for example, maps to case 2.
        markStatusSwitchMap = statuses;
    }
}
