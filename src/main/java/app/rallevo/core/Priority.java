/*
 * Four task priorities from LOW to URGENT in declaration order, which getEntries and ordinal
 * follow.
 */
package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** Priority of a task. Serialized by name as "app.rallevo.core.Priority". */
public enum Priority {
    LOW, NORMAL, HIGH, URGENT;

    public static final Priority$Companion Companion = new Priority$Companion();

    /**
     * Lazily built name-based serializer, so stored priorities depend on these constant names
     * staying unchanged.
     */
    public static final Lazy cachedSerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.Priority", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
