package app.rallevo.ui3

import app.rallevo.core.AgendaStore
import app.rallevo.ui2.LoadAppDataCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Runs the store's load work on the IO dispatcher. */
suspend fun CoroutineScope.sessionSyncTask(store: AgendaStore) {
    // The caller suspends until the load finishes, without blocking its own thread.
    withContext(Dispatchers.IO) { store.loadAppData() }
}

/** The coroutine that Java launches: runs [sessionSyncTask] for the store. */
class SessionSyncTask(private val store: AgendaStore, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.sessionSyncTask(store)
}
