/*
 * Reacts to boot, app replacement, clock or time-zone changes and exact-alarm permission changes
 * by launching a ReceiverWorkRunner on the app scope with the pending broadcast; any other action
 * is ignored.
 */
package app.rallevo.android

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.rallevo.sync.ReceiverWorkRunner
import kotlinx.coroutines.launch

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED,
            Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED,
            AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED -> {
                val app = context.applicationContext as AgendaApp
                // goAsync is only valid while onReceive runs, so the pending result is taken here
                // and handed to the launched work.
                val pending = goAsync()
                // goAsync keeps the broadcast alive while the work runs on the app scope
                app.scope.launch(block = ReceiverWorkRunner(app, pending) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
    }
}
