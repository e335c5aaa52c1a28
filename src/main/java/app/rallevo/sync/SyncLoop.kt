/*
 * Loads app data on the IO dispatcher until the controller is ready, waiting three seconds between
 * failed attempts. After that it schedules the widget refresh and auto sync once, then hands every
 * data change to ScheduledSync.
 */
package app.rallevo.sync

import app.rallevo.android.AgendaApp
import app.rallevo.core.AppData
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

// Launched by AgendaApp as the coroutine (app, completion) that runs [run].
class SyncLoop(private val app: AgendaApp, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        while (true) {
            if (app.controller.ready.value) {
                AlarmScheduler.scheduleWidgetRefresh(app)
                runCatching { app.preferences.scheduleAutoSync() }
                val holder = Ref.ObjectRef<AppData?>()
                // collectLatest cancels a sync still running when newer data arrives, even during
                // its 500 ms delay, so rapid changes collapse into one pass; the shared holder
                // keeps the last completed snapshot.
                app.controller.data.collectLatest { data -> ScheduledSync(holder, scope, app).sync(data) }
                return
            }
            withContext(Dispatchers.IO) {
                app.controller.loadAppData()
            }
            // Retry loading until the controller is ready.
            if (!app.controller.ready.value) {
                delay(3000)
            }
        }
    }
}
