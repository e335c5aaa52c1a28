package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** State of a project category. Serialized by name as "app.rallevo.core.ProjectState". */
public enum ProjectState {
    ACTIVE, COMPLETED;

    public static final ProjectState$Companion Companion = new ProjectState$Companion();

    public static final Lazy cachedSerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.ProjectState", values()));

    /** The constants in declaration order, as the pickers index them. */
    public static final java.util.List<ProjectState> projects = java.util.List.of(values());

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
