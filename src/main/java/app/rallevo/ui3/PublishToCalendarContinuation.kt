/*
 * Writes one publication to an external calendar through SaveEventJob, using the host's
 * MainActivity. It then reports success or a sync error, based on the boolean the job returns.
 * PublishToCalendarContinuation captures the arguments so the private function can be launched as
 * a coroutine body.
 */
package app.rallevo.ui3

import app.rallevo.android.MainActivity
import app.rallevo.platform.ActivityBridge
import app.rallevo.sync.SaveEventJob
import app.rallevo.ui2.CalendarPublication
import app.rallevo.ui2.ExternalCalendar
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui2.showSyncError
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun publishToCalendar(
    host: ActivityBridge,
    account: ExternalCalendar,
    payload: CalendarPublication,
    uiController: HomeViewModel,
    strings: LocalizedStrings,
) {
    // Nothing in this function catches exceptions, so a failure in the cast or the job goes to
    // whoever launched the coroutine.
    val published = SaveEventJob(
        activity = host.activity as MainActivity,
        calendar = account,
        payload = payload,
    )
    if (published) {
        uiController.postMessage(
            if (strings.isArabic) "تم الإرسال إلى التقويم." else "Published to calendar.",
        )
    } else {
        showSyncError(uiController, strings)
    }
}

/** The coroutine that Java hands on: runs the private [publishToCalendar] with the captured arguments. */
class PublishToCalendarContinuation(
    private val host: ActivityBridge, private val account: ExternalCalendar, private val payload: CalendarPublication,
    private val uiController: HomeViewModel, private val strings: LocalizedStrings, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = publishToCalendar(host, account, payload, uiController, strings)
}
