// kotlin.Result and kotlin.ResultKt under an invented name: exceptionOrNull of a boxed result value, throwOnFailure.
package results;

import kotlin.Result;
import kotlin.ResultKt;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
