/*
 * Fetches the device's calendars and keeps only those that can be written to, for the calendar
 * picker. loadCalendars runs LoadCalendarsJob on the IO dispatcher, filters the result, then
 * publishes the list and a default selection through the two MutableState holders. If nothing
 * writable remains, a notice is posted. Failures other than cancellation show the external-app
 * error, and loadingState.resetFlag() runs on every exit path. LoadCalendarsCoroutine captures the
 * arguments so a caller can launch the load as a suspend lambda.
 */
package app.rallevo.ui3

import androidx.compose.runtime.MutableState
import app.rallevo.android.MainActivity
import app.rallevo.sync.LoadCalendarsJob
import app.rallevo.ui2.ExternalCalendar
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui2.resetFlag
import app.rallevo.ui2.showExternalAppError
import app.rallevo.platform.ActivityBridge
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun loadCalendars(
    host: ActivityBridge,
    state: HomeViewModel,
    calendars: MutableState<List<ExternalCalendar>>,
    selectedCalendarName: MutableState<String?>,
    strings: LocalizedStrings,
    loadingState: MutableState<Boolean>
) {
    try {
        val fetched = withContext(Dispatchers.IO) { LoadCalendarsJob(host.activity as MainActivity) }
        // The filter keeps the fetched order. For example, if the fetched calendars are A
        // (read-only), B and C, the list becomes [B, C] and B's key is selected.
        val writable = ArrayList<ExternalCalendar>()
        for (c in fetched) if (c.writable) writable += c
        calendars.value = writable
        // The first writable calendar becomes the default choice. When the list is empty,
        // firstOrNull gives null, so the selection is cleared.
        val preferred = calendars.value.firstOrNull()
        selectedCalendarName.value = preferred?.key
        // The check runs after the assignment, so an empty list is still published to the picker
        // before the notice is shown.
        if (calendars.value.isEmpty()) {
            state.postMessage(if (strings.isArabic) "لا يوجد تقويم قابل للكتابة." else "No writable calendar.")
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the scope ends normally instead of showing an error.
        throw e
    } catch (_: Exception) {
        state.showExternalAppError(strings)
    } finally {
        // This sits in finally so the loading state is reset whether the load succeeds, fails or
        // is cancelled.
        loadingState.resetFlag()
    }
}

/** The coroutine that Java launches: runs [loadCalendars] with the captured arguments. */
class LoadCalendarsCoroutine(
    private val host: ActivityBridge, private val state: HomeViewModel, private val calendars: MutableState<List<ExternalCalendar>>,
    private val selectedCalendarName: MutableState<String?>, private val strings: LocalizedStrings,
    private val loadingState: MutableState<Boolean>, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** The same coroutine for a caller that holds the host as the screens' A.A_2. */
    constructor(
        host: A.A_2, state: HomeViewModel, calendars: MutableState<List<ExternalCalendar>>, selectedCalendarName: MutableState<String?>,
        strings: LocalizedStrings, loadingState: MutableState<Boolean>, completion: Continuation<*>?,
    ) : this(host as ActivityBridge, state, calendars, selectedCalendarName, strings, loadingState, completion)

    /**
     * invoke forwards the captured fields; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        loadCalendars(host, state, calendars, selectedCalendarName, strings, loadingState)
}
