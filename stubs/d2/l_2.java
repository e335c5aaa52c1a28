// kotlin.Result under its minified name: a is exceptionOrNull of a boxed result value.
package d2;

import kotlin.Result;

public final class l_2 {
    private l_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
