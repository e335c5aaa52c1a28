package app.rallevo.ui3

import androidx.compose.runtime.MutableState
import app.rallevo.health.HealthChecker
import app.rallevo.ui2.ActiveSlot
import app.rallevo.ui2.HealthOrigin
import app.rallevo.ui2.HealthTarget
import kotlinx.coroutines.CancellationException

/** Runs a health check for the target while none is running and merges the results into the list, skipping duplicate ids. */
suspend fun healthCheckTask(target: HealthTarget?, status: ActiveSlot?, policy: HealthChecker,
                            runningFlag: MutableState<Boolean>, itemsState: MutableState<List<HealthOrigin>>) {
    if (target == null) return
    if (status != ActiveSlot.HEALTH) return
    if (!policy.isEnabled()) return
    if (!policy.shouldRun(target, false)) return
    // The flag stops a second check from starting while one is still fetching.
    if (runningFlag.value) return
    runningFlag.value = true
    try {
        val items = itemsState.value
        val result = policy.fetchOrigins(target)
        // Existing items come first, so on a duplicate id the older entry is kept.
        val merged = (items + result).distinctBy { it.id }
        itemsState.value = merged
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being treated as a failed
        // check.
        throw e
    } catch (_: Exception) {
        /* failures leave the list unchanged */
    } finally {
        // Runs after success, failure or cancellation, so later checks are never blocked.
        runningFlag.value = false
    }
}
