// kotlinx.coroutines.BuildersKt under an invented name: launch(scope, context, start, block, defaults) is launch with its defaults mask.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Launcher {
    private Launcher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return C2.F_2.s(scope, context, start, block, defaults);
    }
}
