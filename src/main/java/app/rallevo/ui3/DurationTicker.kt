/*
 * Writes whole seconds since the session's monotonic start into a Compose state each second until
 * the coroutine is cancelled.
 */
package app.rallevo.ui3

import androidx.compose.runtime.MutableState
import app.rallevo.core.DurationSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Updates the seconds elapsed since the session started, once per second. */
suspend fun CoroutineScope.durationTicker(
    session: DurationSession?,
    startTime: Long?,
    state: ScreenHost,
    durationState: MutableState<Long>,
) {
    if (session == null) return
    val started = session.monotonicStarted
    startTime ?: return
    while (true) {
        // Truncates, e.g. 2999 ms gives 2; readings before the start clamp to 0.
        durationState.value = (((state.app.lazyClock.invoke() as Number).toLong() - started) / 1000).coerceAtLeast(0L)
        delay(1_000)
    }
}
