// Stands for androidx.concurrent.futures.ToContinuation (internal there): resumes the continuation with the done future's outcome.
package D2

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CancellableContinuation

class e_2<T>(
    private val futureToObserve: ListenableFuture<T>,
    private val continuation: CancellableContinuation<T>,
) : Runnable {
    override fun run() {
        if (futureToObserve.isCancelled) {
            continuation.cancel()
            return
        }
        try {
            continuation.resumeWith(Result.success(Uninterruptibles.getUninterruptibly(futureToObserve)))
        } catch (e: ExecutionException) {
            continuation.resumeWith(Result.failure(e.cause ?: e))
        }
    }
}
