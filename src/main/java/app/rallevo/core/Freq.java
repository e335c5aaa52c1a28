package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** Repetition of a schedule; ONCE and DAILY step in days, then weeks, months and years. Serialized by name as "app.rallevo.core.Freq". */
public enum Freq {
    ONCE, DAILY, WEEKLY, MONTHLY, YEARLY;

    public static final Freq$Companion Companion = new Freq$Companion();

    public static final Lazy lazySerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.Freq", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
