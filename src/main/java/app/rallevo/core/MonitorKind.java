package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/**
 * What a monitor records: a standalone reading, a cumulative quantity, a duration, a count or a
 * rating scale. Only a reading may go below zero. Serialized by name as
 * "app.rallevo.core.MonitorKind".
 */
public enum MonitorKind {
    READING(false), QUANTITY(true), DURATION(true), COUNT(true), SCALE(true);

    public static final MonitorKind$Companion Companion = new MonitorKind$Companion();

    public static final Lazy lazySerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.MonitorKind", values()));

    public final boolean nonNegative;

    MonitorKind(boolean nonNegative) {
        this.nonNegative = nonNegative;
    }

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
