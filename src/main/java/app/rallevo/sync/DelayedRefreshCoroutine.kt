/*
 * Suspends until the activity's event channel delivers one event, and discards it.
 */
package app.rallevo.sync

import app.rallevo.android.MainActivity

suspend fun delayedRefreshCoroutine(activity: MainActivity) {
    activity.eventChannel.receive()
}
