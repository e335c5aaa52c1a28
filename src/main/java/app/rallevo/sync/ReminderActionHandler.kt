/*
 * Handles a broadcast from ReminderReceiver inside a coroutine, choosing the work by the intent's
 * action string, and then releases the broadcast's PendingResult. The widget action forms a daily
 * loop: it refreshes widget state, then asks AlarmScheduler to broadcast the same action again at
 * the next local midnight.
 */
package app.rallevo.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.rallevo.android.AgendaApp
import app.rallevo.android.ReminderReceiver
import app.rallevo.ui.AgendaGlanceWidget
import app.rallevo.ui2.DayHelpers

class ReminderActionHandler(
    private val intent: Intent,
    private val receiver: ReminderReceiver,
    private val app: AgendaApp,
    private val context: Context,
    private val pendingResult: BroadcastReceiver.PendingResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // An intent without an action does no work, but the finally block still finishes the
            // pending result.
            val action = intent.action ?: return
            when (action) {
                "app.rallevo.action.FIRE" -> ReminderNotifier.refreshReminders(app)
                "app.rallevo.action.SNOOZE" -> receiver.snooze(app, context, intent)
                "app.rallevo.action.WIDGET" -> {
                    val config = app.controller.config
                    config.collect { prefs ->
                        AgendaGlanceWidget.setEnergySaving(prefs.energySaving)
                    }

                    app.controller.refreshNow()
                    DayHelpers.updateWidgets(AgendaGlanceWidget(), app) // Update the widget today after midnight

                    // Schedule the next refresh for the start of the next day
                    AlarmScheduler.scheduleWidgetRefresh(app)
                }
            }
        } finally {
            // Runs on every path, including the early return, unknown actions and thrown
            // exceptions, so the asynchronous broadcast is always marked complete.
            pendingResult.finish()
        }
    }
}
