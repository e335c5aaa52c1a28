package app.rallevo.ui3

import app.rallevo.core.AppData
import app.rallevo.ui2.AppDataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the app data for the given key on the IO dispatcher and applies it to the host. */
suspend fun ScreenHost.loadAppData(key: String) {
    val agendaStore = this.app
    // If the load throws, applyLoaded is skipped and the host is left as it was.
    val loaded: AppData = withContext(Dispatchers.IO) { AppDataLoader(agendaStore, key) }
    applyLoaded(loaded)
}
