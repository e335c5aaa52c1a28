/*
 * Waits until the controller reports ready, then loops while the scope is active. Each pass drains
 * pending entries and runs a foreground sync. It then waits up to a minute for a refresh event
 * before the next pass.
 */
package app.rallevo.sync

import app.rallevo.android.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

suspend fun pendingSyncCoroutine(activity: MainActivity, scope: CoroutineScope) {
    // first { it } suspends until ready emits true.
    activity.app.controller.ready.first { it }
    while (scope.isActive) {
        // Each pass takes the first key, removes it, and calls every callback stored under it with
        // the computed key, until the map is empty.
        while (activity.pendingEntries.isNotEmpty()) {
            val entryId = activity.pendingEntries.keys.first()
            val key = activity.app.preferences.syncHealthActivity(entryId)
            activity.pendingEntries.remove(entryId)?.forEach { it(key) }
        }
        activity.runForegroundSync()
        // Wait for the next refresh event, at most one minute.
        withTimeoutOrNull(60_000) { delayedRefreshCoroutine(activity) }
    }
}
