package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** Order in which missed obligations are made up. Serialized by name as "app.rallevo.core.MakeupOrder". */
public enum MakeupOrder {
    OLDEST, PRIORITY, MANUAL;

    public static final MakeupOrder$Companion Companion = new MakeupOrder$Companion();

    public static final Lazy lazySerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.MakeupOrder", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
