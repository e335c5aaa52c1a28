/*
 * Three theme choices. The lazy cachedSerializer builds its enum serializer on first access and
 * writes each constant by name, so renaming one changes the serialized form; getEntries wraps a
 * fresh values() array per call.
 */
package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** Colour theme of the interface. Serialized by name as "app.rallevo.core.ThemeMode". */
public enum ThemeMode {
    SYSTEM, LIGHT, DARK;

    public static final ThemeMode$Companion Companion = new ThemeMode$Companion();

    public static final Lazy cachedSerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.ThemeMode", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
