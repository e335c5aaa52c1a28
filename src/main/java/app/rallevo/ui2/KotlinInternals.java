package app.rallevo.ui2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.ResultKt;

/**
 * The Kotlin standard library's published internals that compiled Kotlin code calls (the coroutine
 * result representation, list builders, enum entries) and Kotlin source cannot name.
 */
public final class KotlinInternals {
    private KotlinInternals() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static boolean isFailure(Object result) {
        return result instanceof kotlin.Result.Failure;
    }

    public static List<Object> createListBuilder() {
        return CollectionsKt.createListBuilder();
    }

    public static List<Object> build(List<Object> builder) {
        return CollectionsKt.build(builder);
    }

    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
