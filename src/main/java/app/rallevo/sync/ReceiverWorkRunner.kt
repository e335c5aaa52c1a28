/*
 * Runs a broadcast receiver's background work: refreshes reminders and controller data, updates
 * the glance widgets and schedules the next widget refresh in that order.
 */
package app.rallevo.sync

import android.content.BroadcastReceiver
import app.rallevo.android.AgendaApp
import app.rallevo.ui.AgendaGlanceWidget
import app.rallevo.ui2.updateWidgets
import kotlinx.coroutines.CoroutineScope

class ReceiverWorkRunner(
    private val app: AgendaApp,
    private val pendingResult: BroadcastReceiver.PendingResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            ReminderNotifier.refreshReminders(app)
            app.controller.refreshNow()
            AgendaGlanceWidget().updateWidgets(app)
            AlarmScheduler.scheduleWidgetRefresh(app)
        } finally {
            // Runs even when a step throws, so the broadcast is always finished.
            pendingResult.finish()
        }
    }
}
