package app.rallevo.ui2

import app.rallevo.core.AgendaStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Runs the queued commands one after another, for as long as the queue is open.
internal class SyncLoop(private val core: AgendaStore, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each command runs to completion before the next is taken, so commands never overlap.
        for (cmd in core.commandQueue) (cmd as suspend () -> Unit)()
    }
}
