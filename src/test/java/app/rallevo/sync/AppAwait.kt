package app.rallevo.sync

import android.os.Looper
import app.rallevo.android.AgendaApp
import app.rallevo.core.AgendaStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.robolectric.Shadows.shadowOf

// Runs block in the app's scope, idling the main looper until it finishes.
@OptIn(ExperimentalCoroutinesApi::class)
internal fun <T> AgendaApp.awaitOnMain(block: suspend () -> T): T {
    val result = scope.async { block() }
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (result.isCompleted) return result.getCompleted()
        Thread.sleep(20)
    }
    error("never finished")
}

// The app's store once its load has finished.
internal fun AgendaApp.readyStore(): AgendaStore = awaitOnMain { controller.ready.first { it } }.let { controller }
