/*
 * One of three outcomes recorded for an appointment occurrence, stored by constant name.
 */
package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** Status marked on an appointment occurrence. Serialized by name as "app.rallevo.core.MarkStatus". */
public enum MarkStatus {
    ATTENDED, MISSED, CANCELLED;

    public static final MarkStatus$Companion Companion = new MarkStatus$Companion();

    /**
     * Built once, on first access. Since values are written by name, renaming a constant would
     * make stored marks unreadable.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.MarkStatus", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
