// kotlinx.coroutines.Dispatchers under another name: a is Dispatchers.IO.
package C2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoContextHolder {
    public static final CoroutineDispatcher a = Dispatchers.getIO();

    private IoContextHolder() {
    }
}
