package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** What a log entry measures: done, a count, a quantity, a duration or a clock time. Serialized by name as "app.rallevo.core.Measure". */
public enum Measure {
    DONE, COUNT, QTY, DURATION, TIME;

    public static final Measure$Companion Companion = new Measure$Companion();

    public static final Lazy lazySerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.Measure", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
