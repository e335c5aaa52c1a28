/*
 * Publishes one event to an external calendar and reports the outcome on the home screen.
 * publishToCalendar runs SaveEventJob on the IO dispatcher and then resumes in the caller's
 * context to update the view model. A true result posts a confirmation and closes the sheet. A
 * false result or any non-cancellation exception shows the external-app error instead.
 * CalendarPublishCoroutine holds the arguments so a caller can launch the work as a suspend lambda
 * over a CoroutineScope.
 */
package app.rallevo.ui3

import androidx.compose.runtime.MutableState
import app.rallevo.android.MainActivity
import app.rallevo.sync.SaveEventJob
import app.rallevo.ui2.CalendarPublication
import app.rallevo.ui2.ExternalCalendar
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui2.showExternalAppError
import app.rallevo.platform.ActivityBridge
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun publishToCalendar(
    host: ActivityBridge,
    event: ExternalCalendar,
    settings: CalendarPublication,
    state: HomeViewModel,
    strings: LocalizedStrings,
    loading: MutableState<Boolean>
) {
    try {
        // The cast to MainActivity sits inside the try, so a host whose activity is some other
        // type ends in the error branch rather than crashing.
        val ok = withContext(Dispatchers.IO) { SaveEventJob(host.activity as MainActivity, event, settings) }
        if (ok) {
            // The confirmation text is picked by strings.isArabic; every other locale gets the
            // English text.
            state.postMessage(if (strings.isArabic) "تم إرسال الموعد إلى التقويم." else "Published to calendar.")
            state.dismissSheet()
        } else state.showExternalAppError(strings)
    } catch (error: CancellationException) {
        // Cancellation is rethrown so the launching scope sees it, rather than the user getting an
        // error message for a job that was only cancelled.
        throw error
    } catch (_: Exception) {
        state.showExternalAppError(strings)
    } finally {
        // The finally block clears the loading flag after success, a false result, an error or
        // cancellation, so the progress indicator is not left on.
        loading.value = false
    }
}

/** The coroutine that Java launches: runs [publishToCalendar] with the captured arguments. */
class CalendarPublishCoroutine(
    private val host: ActivityBridge, private val event: ExternalCalendar, private val settings: CalendarPublication,
    private val state: HomeViewModel, private val strings: LocalizedStrings, private val loading: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** The same coroutine for a caller that holds the host as the screens' A.A_2. */
    constructor(
        host: A.A_2, event: ExternalCalendar, settings: CalendarPublication, state: HomeViewModel, strings: LocalizedStrings,
        loading: MutableState<Boolean>, completion: Continuation<*>?,
    ) : this(host as ActivityBridge, event, settings, state, strings, loading, completion)

    /**
     * invoke forwards the captured fields; the scope argument is not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) = publishToCalendar(host, event, settings, state, strings, loading)
}
