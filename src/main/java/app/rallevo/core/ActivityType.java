package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** Kind of an activity. Branches switch on the ordinal, so the order is fixed. Serialized by name as "app.rallevo.core.ActivityType". */
public enum ActivityType {
    TASK, APPOINTMENT, FIXED, FLEXIBLE, GOAL, TIMED, MAKEUP, MONITOR;

    public static final ActivityType$Companion Companion = new ActivityType$Companion();

    public static final Lazy serializerLazy = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.ActivityType", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
