package app.rallevo.ui3

import app.rallevo.core.AgendaStore
import app.rallevo.ui2.LoadAppDataCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the store's load work on the IO dispatcher. */
suspend fun CoroutineScope.sessionSyncTask(store: AgendaStore) {
    // The caller suspends until the load finishes, without blocking its own thread.
    withContext(Dispatchers.IO) { LoadAppDataCoroutine(store) }
}
