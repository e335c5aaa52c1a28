/*
 * Runs a suspend action and shows a sync error for any failure other than cancellation, which is
 * rethrown. In every case the busy flag is reset afterwards.
 */
package app.rallevo.ui3

import androidx.compose.runtime.MutableState
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui2.setFlag
import app.rallevo.ui2.showSyncError
import java.util.concurrent.CancellationException

suspend fun withLoading(
    delegate: suspend () -> Unit,
    uiController: HomeViewModel,
    strings: LocalizedStrings,
    busyState: MutableState<Boolean>,
) {
    try {
        delegate()
    } catch (cause: CancellationException) {
        throw cause
    } catch (_: Exception) {
        showSyncError(uiController, strings)
    } finally {
        busyState.setFlag(false)
    }
}
