package app.rallevo.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.rallevo.ui2.SetAmountIfHigher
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
        // An intent without a "key" extra does nothing.
        val id = intent.getStringExtra("key") ?: return
        // A reminder that is no longer in fired is ignored, so a repeated or stale intent does not
        // run the action twice.
        if (!UINT.data.value.fired.containsKey(id)) return
        val ok = UINT.awaitCommand {
            it.update(SetAmountIfHigher(id, it.nowEpochMillis() + it.currentSettings().notif.snoozeMinutes * 60_000L, it))
        }
        // Only after the command succeeds is the notification, tagged with id and numbered 0,
        // dismissed and the alarm rescheduled.
        if (ok) {
            NotificationManagerCompat.from(context).cancel(id, 0)
            AlarmScheduler.scheduleAlarm(app, true)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
