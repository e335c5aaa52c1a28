package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** What a monthly rule does on a day the month lacks. Serialized by name as "app.rallevo.core.InvalidDayPolicy". */
public enum InvalidDayPolicy {
    CLAMP, SKIP;

    public static final InvalidDayPolicy$Companion Companion = new InvalidDayPolicy$Companion();

    public static final Lazy lazySerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.InvalidDayPolicy", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
