/*
 * Holds the display settings as an immutable value and serializes it field by field through
 * FieldsSerializer. The fields() array fixes one order, the declaration order, and that order is
 * shared by equals, hashCode, the serializer's values and the defaults from the no-argument
 * constructor. Copy's mask bits and the serializer's element names follow the same order. Every
 * field is optional in stored data: an absent field is read as its default, and a field equal to
 * its default is written only when the format asks for defaults.
 */
package app.rallevo.core;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * How progress is shown: rings, counts and the report panels, and how flexible activities spread
 * their work (allocationMode, overridden per activity id in flexibleOverrides).
 */
public final class DisplayPreferences {
    /**
     * Exposes serializer(), which hands out the single $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    public final boolean separateRingPerGoal;
    public final boolean dayRingsInAgenda;
    public final boolean showCompletedOfDue;
    /** Progress counts only completed goals instead of actual progress including partial. */
    public final boolean completedOnlyProgress;
    /** The day indicator covers all activities, even when the list is filtered. */
    public final boolean dayIndicatorCoversAll;
    /**
     * Defaults to DAILY_ALLOCATION in the no-argument constructor, and so also in stored data that
     * lacks this field.
     */
    public final FlexibleDayMode allocationMode;
    /**
     * A raw Map whose serializer reads and writes String keys and FlexibleDayMode values. The
     * default is an empty map, so when there are no overrides the field is left out of stored data
     * unless defaults are encoded.
     */
    public final Map flexibleOverrides;
    /** Daily totals use the progress rate instead of the done rate. */
    public final boolean useProgress;
    public final boolean remainingPerGoal;
    public final boolean actualAchievementPercentage;
    public final boolean additionalDetails;
    public final boolean weeklyWorkload;
    public final boolean achievementRings;
    public final boolean categoryDetails;
    public final boolean periodSummary;

    /**
     * Takes every field in declaration order. Only the two reference fields are null-checked, so a
     * null mode or map throws here instead of failing later.
     */
    public DisplayPreferences(boolean separateRingPerGoal, boolean dayRingsInAgenda, boolean showCompletedOfDue,
            boolean completedOnlyProgress, boolean dayIndicatorCoversAll, FlexibleDayMode allocationMode,
            Map flexibleOverrides, boolean useProgress, boolean remainingPerGoal, boolean actualAchievementPercentage,
            boolean additionalDetails, boolean weeklyWorkload, boolean achievementRings, boolean categoryDetails,
            boolean periodSummary) {
        Intrinsics.checkNotNullParameter(allocationMode, "allocationMode");
        Intrinsics.checkNotNullParameter(flexibleOverrides, "flexibleOverrides");
        this.separateRingPerGoal = separateRingPerGoal;
        this.dayRingsInAgenda = dayRingsInAgenda;
        this.showCompletedOfDue = showCompletedOfDue;
        this.completedOnlyProgress = completedOnlyProgress;
        this.dayIndicatorCoversAll = dayIndicatorCoversAll;
        this.allocationMode = allocationMode;
        this.flexibleOverrides = flexibleOverrides;
        this.useProgress = useProgress;
        this.remainingPerGoal = remainingPerGoal;
        this.actualAchievementPercentage = actualAchievementPercentage;
        this.additionalDetails = additionalDetails;
        this.weeklyWorkload = weeklyWorkload;
        this.achievementRings = achievementRings;
        this.categoryDetails = categoryDetails;
        this.periodSummary = periodSummary;
    }

    /** The defaults: the rings, counts and summaries on, the optional extras off. */
    public DisplayPreferences() {
        // These values are also what the serializer fills in for absent fields and compares
        // against when deciding what to omit. Changing one therefore changes how existing stored
        // data is read.
        this(false, true, true, false, false, FlexibleDayMode.DAILY_ALLOCATION, Collections.emptyMap(), true, true, true,
                false, true, true, true, true);
    }

    /**
     * Returns a copy: for every set bit 1 << k of mask field k (declaration order) is kept from
     * preferences, for every clear bit it comes from the matching argument.
     */
    public static DisplayPreferences copy(DisplayPreferences preferences, boolean separateRingPerGoal,
            boolean dayRingsInAgenda, boolean showCompletedOfDue, boolean completedOnlyProgress,
            boolean dayIndicatorCoversAll, FlexibleDayMode allocationMode, Map flexibleOverrides, boolean useProgress,
            boolean remainingPerGoal, boolean actualAchievementPercentage, boolean additionalDetails,
            boolean weeklyWorkload, boolean achievementRings, boolean categoryDetails, boolean periodSummary, int mask) {
        // Worked example: mask 32735 (all fifteen bits, 32767, minus 32) keeps every field of
        // preferences except allocationMode, which comes from the argument. Mask 0 builds the copy
        // entirely from the arguments. Bits above 16384 are ignored.
        return new DisplayPreferences(
                (mask & 1) != 0 ? preferences.separateRingPerGoal : separateRingPerGoal,
                (mask & 2) != 0 ? preferences.dayRingsInAgenda : dayRingsInAgenda,
                (mask & 4) != 0 ? preferences.showCompletedOfDue : showCompletedOfDue,
                (mask & 8) != 0 ? preferences.completedOnlyProgress : completedOnlyProgress,
                (mask & 16) != 0 ? preferences.dayIndicatorCoversAll : dayIndicatorCoversAll,
                (mask & 32) != 0 ? preferences.allocationMode : allocationMode,
                (mask & 64) != 0 ? preferences.flexibleOverrides : flexibleOverrides,
                (mask & 128) != 0 ? preferences.useProgress : useProgress,
                (mask & 256) != 0 ? preferences.remainingPerGoal : remainingPerGoal,
                (mask & 512) != 0 ? preferences.actualAchievementPercentage : actualAchievementPercentage,
                (mask & 1024) != 0 ? preferences.additionalDetails : additionalDetails,
                (mask & 2048) != 0 ? preferences.weeklyWorkload : weeklyWorkload,
                (mask & 4096) != 0 ? preferences.achievementRings : achievementRings,
                (mask & 8192) != 0 ? preferences.categoryDetails : categoryDetails,
                (mask & 16384) != 0 ? preferences.periodSummary : periodSummary);
    }

    /**
     * This is the single field order shared by equals, hashCode and the serializer. A new field
     * must be added here, in the constructor, in copy's mask, in the serializer names and child
     * serializers, and in create, all at the same index.
     */
    private Object[] fields() {
        return new Object[]{separateRingPerGoal, dayRingsInAgenda, showCompletedOfDue, completedOnlyProgress,
                dayIndicatorCoversAll, allocationMode, flexibleOverrides, useProgress, remainingPerGoal,
                actualAchievementPercentage, additionalDetails, weeklyWorkload, achievementRings, categoryDetails,
                periodSummary};
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares element by element with each value's equals, so two override maps with the same
        // entries count as equal even when they are different instances.
        return this == obj || obj instanceof DisplayPreferences
                && java.util.Arrays.equals(fields(), ((DisplayPreferences) obj).fields());
    }

    @Override
    public final int hashCode() {
        // Hashes the same array that equals compares, which keeps the two consistent.
        return java.util.Arrays.hashCode(fields());
    }

    @Override
    public final String toString() {
        return "DisplayPreferences(separateRingPerGoal=" + separateRingPerGoal + ", dayRingsInAgenda=" + dayRingsInAgenda
                + ", showCompletedOfDue=" + showCompletedOfDue + ", completedOnlyProgress=" + completedOnlyProgress
                + ", dayIndicatorCoversAll=" + dayIndicatorCoversAll + ", allocationMode=" + allocationMode
                + ", flexibleOverrides=" + flexibleOverrides + ", useProgress=" + useProgress + ", remainingPerGoal="
                + remainingPerGoal + ", actualAchievementPercentage=" + actualAchievementPercentage
                + ", additionalDetails=" + additionalDetails + ", weeklyWorkload=" + weeklyWorkload
                + ", achievementRings=" + achievementRings + ", categoryDetails=" + categoryDetails + ", periodSummary="
                + periodSummary + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Supplies this class's serial name, element names and field access; the generic encode and
     * decode loop runs in FieldsSerializer.
     */
    public static final class $serializer extends FieldsSerializer {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            // requiredMask 0 marks all fifteen elements optional. The names must stay in fields()
            // order, since element k is decoded into slot k.
            super("app.rallevo.core.DisplayPreferences", new String[]{"separateRingPerGoal", "dayRingsInAgenda",
                    "showCompletedOfDue", "completedOnlyProgress", "dayIndicatorCoversAll", "allocationMode",
                    "flexibleOverrides", "useProgress", "remainingPerGoal", "actualAchievementPercentage",
                    "additionalDetails", "weeklyWorkload", "achievementRings", "categoryDetails", "periodSummary"}, 0);
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer b = BooleanSerializer.INSTANCE;
            KSerializer mode = FlexibleDayMode.Companion.serializer();
            // Slot 5 is the mode and slot 6 the overrides map with String keys and mode values;
            // every other slot is a boolean.
            return new KSerializer[]{b, b, b, b, b, mode, new LinkedHashMapSerializer(StringSerializer.INSTANCE, mode), b, b,
                    b, b, b, b, b, b};
        }

        @Override
        protected Object[] values(Object value) {
            return ((DisplayPreferences) value).fields();
        }

        @Override
        protected Object[] defaults(Object[] values) {
            // Ignores the decoded values and returns the no-argument constructor's fields, so no
            // default depends on another field.
            return new DisplayPreferences().fields();
        }

        @Override
        protected Object create(Object[] v) {
            // Unboxes each slot by its index in fields() order. By the time this runs, deserialize
            // has filled every absent slot with its default, so no slot is left empty.
            return new DisplayPreferences((Boolean) v[0], (Boolean) v[1], (Boolean) v[2], (Boolean) v[3], (Boolean) v[4],
                    (FlexibleDayMode) v[5], (Map) v[6], (Boolean) v[7], (Boolean) v[8], (Boolean) v[9], (Boolean) v[10],
                    (Boolean) v[11], (Boolean) v[12], (Boolean) v[13], (Boolean) v[14]);
        }
    }
}
