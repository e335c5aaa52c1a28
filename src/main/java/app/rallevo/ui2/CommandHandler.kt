/*
 * Runs one store command on the IO dispatcher, passes its result to inner and to the optional
 * deferred; failures go to that deferred or, without one, to the store's error log.
 */
package app.rallevo.ui2

import app.rallevo.core.AgendaStore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class CommandHandler(
    private val inner: (Any?) -> Unit, private val callback: CompletableDeferred<Any?>?,
    private val store: AgendaStore,
    private val command: () -> Any?,
    completion: kotlin.coroutines.Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            val result = withContext(Dispatchers.IO) { store.command(command) }
            inner(result)
            callback?.complete(result)
        } catch (e: CancellationException) {
            // The waiter is cancelled too; ensureActive rethrows only if this coroutine itself is
            // cancelled, otherwise the exception is swallowed.
            callback?.cancel(e)
            currentCoroutineContext().ensureActive()
        } catch (e: Throwable) {
            if (callback != null) callback.completeExceptionally(e)
            else store.logError("command:" + e.javaClass.simpleName)
        }
    }
}
