// kotlin.Result under an invented name: exceptionOrNull of a boxed result value (the failure's exception, else null).
package result;

import kotlin.Result;

public final class Outcome {
    private Outcome() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
