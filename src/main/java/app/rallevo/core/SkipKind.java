package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** Kind of a skipped range: a pause or an exclusion. Serialized by name as "app.rallevo.core.SkipKind". */
public enum SkipKind {
    PAUSE, EXCLUDE;

    public static final SkipKind$Companion Companion = new SkipKind$Companion();

    public static final Lazy serializerLazy$delegate = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.SkipKind", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
