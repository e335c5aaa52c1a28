package app.rallevo.sync

import C2.IoContextHolder
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.rallevo.android.AgendaApp
import app.rallevo.android.ReminderReceiver
import java.time.LocalDate
import java.time.ZoneId

object AlarmScheduler {
    /**
     * Serializes scheduleAlarm so concurrent callers can't interleave the search with setting or
     * cancelling the single FIRE alarm.
     */
    private val mutex = Mutex()

    /**
     * Schedules the widget refresh for the start of the next day.
     */
    fun scheduleWidgetRefresh(ctx: Context) {
        val alarmManager = ctx.getSystemService(AlarmManager::class.java) ?: return

        val intent = Intent(ctx, ReminderReceiver::class.java)
            .setAction("app.rallevo.action.WIDGET")

        // Request code 7002 plus the fixed action identify one PendingIntent, and
        // FLAG_UPDATE_CURRENT reuses it, so each call replaces the previous widget alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            ctx,
            7002,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        // Called at 23:59 or at 00:01, this targets the next calendar day's 00:00 in the device's
        // zone, as epoch milliseconds.
        val midnightMillis = LocalDate.now().plusDays(1)
            .atStartOfDay(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()

        // Not exact
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            midnightMillis,
            pendingIntent,
        )
    }

    /**
     * Schedules the upcoming reminder alarm.
     *
     * @param app The [AgendaApp] instance.
     * @param exactMatch Passed on to the search for the upcoming reminder.
     */
    suspend fun scheduleAlarm(app: AgendaApp, exactMatch: Boolean) {
        // Paired with unlock in finally, so early returns and exceptions still release the mutex.
        mutex.lock(null)
        try {
            val alarmManager = app.getSystemService(AlarmManager::class.java) ?: return

            val intent = Intent(app, ReminderReceiver::class.java)
                .setAction("app.rallevo.action.FIRE")

            // Code 7001 and the FIRE action stay constant, so cancel and each new set act on the
            // same pending alarm.
            val pendingIntent = PendingIntent.getBroadcast(
                app,
                7001,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

            val channels = ReminderNotifier.getEnabledChannels(app)
            // The reminder search runs on the IO context while the mutex is still held.
            val upcoming = withContext(IoContextHolder.a) {
                return@withContext UpcomingSearch(app, exactMatch, channels).invoke(scope = this)
            }

            if (upcoming == null) {
                // Cancel any pending alarms
                alarmManager.cancel(pendingIntent)
                return
            }

            // The reminder time is read in the device's current default zone.
            val alarm = upcoming
                .at
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()

            // An exact alarm can still throw SecurityException, so every branch ends with an alarm
            // set.
            try {
                // If the OS is Android 12 or later, canScheduleExactAlarms returns false if the app is denied
                // the permission.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                    // Schedule exact alarm
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        alarm,
                        pendingIntent,
                    )
                } else {
                    // Just schedule a non-exact alarm instead
                    alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        alarm,
                        pendingIntent,
                    )
                }
            } catch (e: SecurityException) {
                // Just schedule a non-exact alarm instead
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    alarm,
                    pendingIntent,
                )
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
