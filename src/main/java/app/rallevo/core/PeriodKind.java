package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** Length of a period; DAYS takes its length from a count. Serialized by name as "app.rallevo.core.PeriodKind". */
public enum PeriodKind {
    DAY, WEEK, MONTH, YEAR, DAYS;

    public static final PeriodKind$Companion Companion = new PeriodKind$Companion();

    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.PeriodKind", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
