// kotlinx.coroutines.CoroutineExceptionHandler under its minified name: A is handleException.
package C2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public interface A_2 extends CoroutineExceptionHandler {
    void A(CoroutineContext context, Throwable exception);

    /**
     * handleException only hands on to A, so implementers supply A.
     */
    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        A(context, exception);
    }
}
