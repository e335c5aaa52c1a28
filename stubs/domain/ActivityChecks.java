// kotlin.ResultKt under an invented name: toFailure is createFailure.
package domain;

import kotlin.ResultKt;

public final class ActivityChecks {
    private ActivityChecks() {
    }

    public static Object toFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
