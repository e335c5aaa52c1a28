/*
 * Interface language; DailySource.label gives the Arabic label for AR and the English one
 * otherwise.
 */
package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** Lang of the interface. Serialized by name as "app.rallevo.core.Lang". */
public enum Lang {
    AR, EN;

    public static final Lang$Companion Companion = new Lang$Companion();

    /**
     * Stored by constant name, so renaming AR or EN stops saved values from reading back.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.Lang", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
