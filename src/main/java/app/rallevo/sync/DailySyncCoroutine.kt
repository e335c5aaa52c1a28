/*
 * Wraps one daily binding sync so that failures leave a status on the binding in the agenda store.
 */
package app.rallevo.sync

import app.rallevo.ui2.ExternalCalendar
import app.rallevo.ui2.SyncResult
import app.rallevo.core.AgendaStore
import app.rallevo.core.DailyBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

// Runs the binding sync; a timeout or other failure is recorded in the store before being rethrown.
suspend fun dailySyncCoroutine(
    sync: ExternalSyncManager,
    binding: DailyBinding,
    force: Boolean,
    overrides: Map<ExternalCalendar, ExternalCalendarSyncResult>,
    store: AgendaStore,
): SyncResult {
    return try {
        sync.syncBindingIfNeeded(binding, force, false, overrides)
    } catch (e: TimeoutCancellationException) {
        store.awaitCommand { a -> a.updateDailyBindingSyncStatus(binding, SyncResult.ABORTED) }
        throw e
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        store.awaitCommand { a -> a.updateDailyBindingSyncStatus(binding, SyncResult.ERROR) }
        throw e
    }
}
