/*
 * Seven log events. The enum serializer is built once, on the first read of
 * $cachedSerializer$delegate, and encodes each constant by its name, so renaming a constant
 * changes its serialized form; getEntries wraps a fresh values() array on each call.
 */
package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** Event in a task log. Serialized by name as "app.rallevo.core.TaskAction". */
public enum TaskAction {
    START, CANCEL, REOPEN, STEP_DONE, STEP_UNDONE, PLAN_CHANGED, PREVIOUS_COMPLETION;

    public static final TaskAction$Companion Companion = new TaskAction$Companion();

    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.TaskAction", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }
}
