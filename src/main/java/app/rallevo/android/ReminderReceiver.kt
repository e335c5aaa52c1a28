/*
 * Handles reminder broadcasts: onReceive keeps the broadcast alive and launches a
 * ReminderActionHandler on the app scope, while handleReminderIntent waits for the store, runs the
 * snooze command for a fired reminder, then clears its notification and reschedules alarms.
 */
package app.rallevo.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import P2.y_2
import app.rallevo.sync.AlarmScheduler
import app.rallevo.sync.ReminderActionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val app = context.applicationContext as AgendaApp
        val pending = goAsync()
        app.scope.launch(block = ReminderActionHandler(intent, this, app, context, pending) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    suspend fun handleReminderIntent(app: AgendaApp, context: Context, intent: Intent) {
        val UINT = app.controller
        // wait for the store to become ready
        UINT.ready.first { it }
        // An intent without a "key" extra, or a key not in the fired map, ends the handler with
        // nothing changed.
        val id = intent.getStringExtra("key") ?: return
        if (!UINT.data.value.fired.containsKey(id)) return
        // The snooze command (P2.y_2 kind 3) moves the key from fired to snoozed.
        val ok = UINT.awaitCommand { y_2(app, 3, id).invoke() as Boolean }
        // The notification (tag is the key, id 0) is cancelled and alarms rescheduled only when
        // the command reports success.
        if (ok) {
            NotificationManagerCompat.from(context).cancel(id, 0)
            AlarmScheduler.scheduleAlarm(app, true)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
