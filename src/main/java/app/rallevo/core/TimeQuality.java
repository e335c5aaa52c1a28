package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** Which side of the target time counts as excellent. Serialized by name as "app.rallevo.core.TimeQuality". */
public enum TimeQuality {
    NEUTRAL, EARLIER, LATER;

    public static final TimeQuality$Companion Companion = new TimeQuality$Companion();

    public static final Lazy cachedSerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.TimeQuality", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
