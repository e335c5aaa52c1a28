package app.rallevo.ui3

import app.rallevo.android.MainActivity
import app.rallevo.host.ActivityBridge
import app.rallevo.sync.SaveEventJob
import app.rallevo.ui2.CalendarPublication
import app.rallevo.ui2.ExternalCalendar
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui2.showSyncError

private suspend fun publishToCalendar(
    host: ActivityBridge,
    account: ExternalCalendar,
    payload: CalendarPublication,
    uiController: HomeViewModel,
    strings: LocalizedStrings,
) {
    val published = SaveEventJob(
        activity = host.activity as MainActivity,
        calendar = account,
        payload = payload,
    )
    // Success posts a confirmation and false shows the shared sync error. Exceptions are not
    // caught here and reach the caller.
    if (published) {
        uiController.postMessage(
            if (strings.isArabic) "تم الإرسال إلى التقويم." else "Published to calendar.",
        )
    } else {
        showSyncError(uiController, strings)
    }
}
