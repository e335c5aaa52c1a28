// kotlinx.coroutines.Dispatchers under a minified name: a is Dispatchers.Default.
package C2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class N_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private N_2() {
    }
}
