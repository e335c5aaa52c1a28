package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** How a flexible activity spreads its work: daily allocation using the rest margin, or daily execution with period resolution. Serialized by name as "app.rallevo.core.FlexibleDayMode". */
public enum FlexibleDayMode {
    DAILY_ALLOCATION, PERIOD_RESOLUTION;

    public static final FlexibleDayMode$Companion Companion = new FlexibleDayMode$Companion();

    public static final Lazy lazySerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.FlexibleDayMode", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
