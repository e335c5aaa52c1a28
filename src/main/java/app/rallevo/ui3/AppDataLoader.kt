package app.rallevo.ui3

import app.rallevo.core.AppData
import app.rallevo.ui2.AppDataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the app data for the given key on the IO dispatcher and applies it to the host. */
suspend fun ScreenHost.loadAppData(key: String) {
    val agendaStore = this.app
    // If the load throws, applyLoaded is skipped and the host is left as it was.
    val loaded: AppData = withContext(Dispatchers.IO, AppDataLoader(agendaStore, key, null) as suspend CoroutineScope.() -> AppData)
    applyLoaded(loaded)
}

/** The coroutine that Java launches: runs [loadAppData] on the host. */
class AppDataLoader(private val host: ScreenHost, private val key: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.loadAppData(key)
}
