package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** How a timing rule relates to its target time. Serialized by name as "app.rallevo.core.TimeMode". */
public enum TimeMode {
    BEFORE, AT, AFTER, WINDOW;

    public static final TimeMode$Companion Companion = new TimeMode$Companion();

    public static final Lazy cachedSerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.TimeMode", values()));

    /** The constants in declaration order, as the pickers index them. */
    public static final java.util.List<TimeMode> all = java.util.List.of(values());

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
