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
    READING(false, Measure.QTY), QUANTITY(true, Measure.QTY), DURATION(true, Measure.DURATION), COUNT(true, Measure.COUNT), SCALE(true, Measure.QTY);

    public static final MonitorKind$Companion Companion = new MonitorKind$Companion();

    public static final Lazy lazySerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.MonitorKind", values()));

    public final boolean nonNegative;
    /** The measure a monitor of this kind records its readings in. */
    public final Measure measure;

    MonitorKind(boolean nonNegative, Measure measure) {
        this.nonNegative = nonNegative;
        this.measure = measure;
    }

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
