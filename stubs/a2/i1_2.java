// kotlin.ResultKt under a minified name: z0 is throwOnFailure.
package a2;

import kotlin.ResultKt;

public final class i1_2 {
    private i1_2() {
    }

    public static void z0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
