/*
 * Once the controller is ready, runs a foreground sync on each emission of its data.
 */
package app.rallevo.sync

import app.rallevo.android.MainActivity
import kotlinx.coroutines.flow.first

suspend fun startupCoroutine(activity: MainActivity) {
    activity.app.controller.ready.first { it }
    activity.app.controller.data.collect {
        activity.runForegroundSync()
    }
}
