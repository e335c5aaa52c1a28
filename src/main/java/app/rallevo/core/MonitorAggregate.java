package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** How a monitor combines the readings of a day. Serialized by name as "app.rallevo.core.MonitorAggregate". */
public enum MonitorAggregate {
    SUM, LATEST, AVERAGE, MIN, MAX, MEDIAN, EACH;

    public static final MonitorAggregate$Companion Companion = new MonitorAggregate$Companion();

    public static final Lazy lazySerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.MonitorAggregate", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
