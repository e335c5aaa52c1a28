/*
 * The six check modes a monitor can use, held as plain constants with no fields or behavior of
 * their own.
 */
package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** What a monitor checks its readings against. Serialized by name as "app.rallevo.core.MonitorMode". */
public enum MonitorMode {
    RECORD, LIMIT, ABSTAIN, MINIMUM, RANGE, TARGET;

    public static final MonitorMode$Companion Companion = new MonitorMode$Companion();

    /**
     * Created lazily on first use and then reused; it writes each mode by its constant name.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.MonitorMode", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
