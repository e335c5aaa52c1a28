package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.internal.EnumsKt;

/** Kind of a log command: log an amount, or move an entry to another date. Serialized by name as "app.rallevo.core.LogKind". */
public enum LogKind {
    LOG, MOVE;

    public static final LogKind$Companion Companion = new LogKind$Companion();

    public static final Lazy lazySerializer = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.LogKind", values()));
}
