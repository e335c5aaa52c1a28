// kotlinx.coroutines.CoroutineExceptionHandler.Key under a minified holder: f is the key.
package C2;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class z_2 {
    public static final CoroutineExceptionHandler.Key f = CoroutineExceptionHandler.Key;

    private z_2() {
    }
}
