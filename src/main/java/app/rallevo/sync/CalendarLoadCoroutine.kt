/*
 * Loads calendar data off the main thread and hands it to the agenda store or to Compose state.
 * loadCalendarSummary finds the bound calendar and reads its summary on the IO dispatcher. It then
 * checks for cancellation and calendar access before computing the events result inside a store
 * command. loadDeviceCalendars fills the calendar list and repairs the selection, and
 * CalendarLoadCoroutine runs it as a suspend lambda.
 */
package app.rallevo.sync

import androidx.compose.runtime.MutableState
import app.rallevo.android.MainActivity
import app.rallevo.platform.ActivityBridge
import app.rallevo.calendar.CalendarAccess
import app.rallevo.ui2.ExternalCalendar
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.core.AgendaStore
import app.rallevo.core.awaitCommand
import app.rallevo.core.CalendarBinding
import app.rallevo.ui3.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.time.LocalDate
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.rallevo.ui3.postMessage

suspend fun loadCalendarSummary(
    calendars: List<ExternalCalendar>,
    store: AgendaStore,
    sync: ExternalSyncManager,
    binding: CalendarBinding,
    date: LocalDate,
): Any? {
    // A calendar matches only if both its key and its account identity fit the binding; with no
    // match the function returns null before any IO.
    val calendar = calendars.firstOrNull {
        it.key == binding.calendarId && it.identity == binding.accountName
    } ?: return null
    // The snapshot is taken before the IO read, so the computation uses store data as it stood
    // when loading began.
    val snapshot = store.data.value
    val summary = withContext(Dispatchers.IO) {
        sync.loadSummaryForDate(calendar, date)
    }
    // Throws CancellationException if the caller was cancelled during the read, so no result is
    // computed for a dropped request.
    coroutineContext.ensureActive()
    if (!CalendarAccess.isAvailable(sync.context, null)) return null
    // The event window runs from 30 days before the date to 90 days after it.
    return store.awaitCommand { state ->
        AgendaStore.computeEventsResult(store, summary, snapshot, binding, null, date.minusDays(30), date.plusDays(90), 8)
    }
}

suspend fun loadDeviceCalendars(
    bridge: ActivityBridge,
    host: HomeViewModel,
    calendars: MutableState<List<ExternalCalendar>>,
    selectedKey: MutableState<String?>,
    strings: LocalizedStrings,
) {
    val activity = bridge.owner as MainActivity
    calendars.value = withContext(Dispatchers.IO) {
        activity.calendarSync.readDeviceCalendars()
    }
    // A null selection, or one no longer among the loaded calendars, falls back to the first
    // calendar, or to null when the list is empty.
    if (calendars.value.none { it.key == selectedKey.value }) {
        selectedKey.value = calendars.value.firstOrNull()?.key
    }
    // An empty list also posts a notice in the user's language.
    if (calendars.value.isEmpty()) {
        host.postMessage(if (strings.isArabic) "لا توجد تقاويم متاحة على الجهاز." else "No accessible device calendars.")
    }
}

/**
 * The coroutine that Java hands on with selector 1, the only one its callers use: runs
 * [loadDeviceCalendars] with the captured arguments.
 */
class CalendarLoadCoroutine(
    private val bridge: ActivityBridge, private val host: HomeViewModel, private val calendars: MutableState<List<ExternalCalendar>>,
    private val selectedKey: MutableState<String?>, private val strings: LocalizedStrings, completion: Continuation<*>?, kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadDeviceCalendars(bridge, host, calendars, selectedKey, strings)
}
