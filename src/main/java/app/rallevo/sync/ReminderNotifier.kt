/*
 * Posts reminder notifications for due alarms and reports which notification channels the system
 * currently lets the app use. getEnabledChannels checks the runtime permission, the app-wide
 * notification switch and each channel's importance. postReminder relies on it to skip alarms
 * whose kind maps to a blocked channel. It then builds a localized body for the alarm kind, a tap
 * intent into MainActivity, an optional log action and a snooze broadcast, and posts the
 * notification tagged with the alarm key. refreshReminders waits for the controller, runs one
 * command on it and then reschedules alarms.
 */
package app.rallevo.sync

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import P2.y_2
import app.rallevo.android.AgendaApp
import app.rallevo.android.MainActivity
import app.rallevo.android.R
import app.rallevo.android.ReminderReceiver
import app.rallevo.ui2.toDisplayMode
import app.rallevo.ui2.Alarm
import app.rallevo.ui2.AlarmContent
import app.rallevo.ui2.AlarmKind
import app.rallevo.ui2.ChannelType
import app.rallevo.ui2.LocalizedFormatter
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.core.Measure
import app.rallevo.core.awaitCommand
import kotlinx.coroutines.flow.first

/**
 * Holds no state of its own, so every call reads the current permission and channel settings from
 * the system again.
 */
object ReminderNotifier {
    /** The channels the system lets the app post to ([getEnabledChannels]). */
    @JvmStatic
    fun activeChannels(ctx: Context): Set<ChannelType> = getEnabledChannels(ctx)

    @JvmStatic
    fun getEnabledChannels(ctx: Context): Set<ChannelType> {
        // POST_NOTIFICATIONS is only a runtime permission from API 33 on, so older devices skip
        // this check.
        if (Build.VERSION.SDK_INT >= 33 &&
            ctx.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return emptySet()
        }

        // If the NotificationManager service is unavailable, the result is treated as no channels
        // enabled.
        val nm = ctx.getSystemService(NotificationManager::class.java) ?: return emptySet()
        if (!nm.areNotificationsEnabled()) return emptySet()

        // These channel ID strings must match the mapping in postReminder. Otherwise the enabled
        // check and the actual posting would refer to different channels.
        return ChannelType.entries.filter { type ->
            val ch = nm.getNotificationChannel(
                when (type) {
                    ChannelType.REMINDERS -> "reminders"
                    ChannelType.SMART -> "smart"
                    ChannelType.SUMMARIES -> "summaries"
                }
            )
            ch != null && ch.importance != NotificationManager.IMPORTANCE_NONE
        }.toSet()
    }

    /**
     * Returns false without posting when the alarm's channel is not enabled or notifications are
     * off. Returns true once notify has been called. With useMinimalCopy, both title and body
     * become fallbackTitle, so no alarm details appear on the notification.
     */
    @JvmStatic
    fun postReminder(
        ctx: Context,
        alarm: Alarm,
        content: AlarmContent,
        strings: LocalizedStrings,
        formatter: LocalizedFormatter,
        useMinimalCopy: Boolean,
    ): Boolean {
        // The channel and the enabled check both depend on the ChannelType that toDisplayMode
        // gives for the alarm kind.
        val displayMode = alarm.kind.toDisplayMode()
        val enabled = getEnabledChannels(ctx)
        if (!enabled.contains(displayMode)) return false

        val manager = NotificationManagerCompat.from(ctx)
        if (!manager.areNotificationsEnabled()) return false

        // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity forward instead of stacking a
        // new one. NEW_TASK is needed because the activity is started from outside an activity
        // context.
        val launchIntent = Intent(ctx, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            alarm.aid?.let { putExtra("aid", it) }
            alarm.categoryId?.let { putExtra("category", it) }
            // The data URI carries the alarm key, so Intent.filterEquals treats launch intents for
            // different alarms as distinct. Their PendingIntents then stay separate even if two
            // keys share a hash code.
            data = Uri.Builder().scheme("agenda").authority("notification").appendPath(alarm.key).build()
            // When the alarm has no date, the extra is stored as a null string.
            putExtra("date", alarm.date?.toString())
            putExtra("key", alarm.key)
            putExtra("kind", alarm.kind.name)
        }

        // FLAG_UPDATE_CURRENT replaces the extras when the same key is posted again.
        // FLAG_IMMUTABLE satisfies the mutability flag that newer Android versions require.
        val contentIntent = PendingIntent.getActivity(
            ctx,
            alarm.key.hashCode(),
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Picked from strings.isArabic directly and used both as the minimal-copy text and as the
        // minimal-copy title.
        val fallbackTitle = if (strings.isArabic) "تذكير من أجندتي" else "Agenda reminder"
        val safeBody = if (useMinimalCopy) {
            fallbackTitle
        } else {
            when (content.alarm.kind) {
                AlarmKind.APPOINTMENT -> {
                    val timeText = content.time?.let { LocalizedFormatter.formatClock(it) }
                    // For example, daysLeft 2 with a known time gives "Coming up" plus
                    // describeFuture(2) plus the clock text. Zero or negative daysLeft with a time
                    // gives "Today at" the time. Without a time the result is "Today", whatever
                    // daysLeft is.
                    if (content.daysLeft > 0 && timeText != null) {
                        strings.chooseLocalized(
                            "موعدك ${strings.describeFuture(content.daysLeft)} الساعة $timeText",
                            "Coming up ${strings.describeFuture(content.daysLeft)} at $timeText"
                        )
                    } else if (timeText != null) {
                        strings.chooseLocalized("موعدك اليوم الساعة $timeText", "Today at $timeText")
                    } else {
                        strings.chooseLocalized("موعدك اليوم", "Today")
                    }
                }
                AlarmKind.TASK_DUE -> {
                    // The prefix is always appended, even when neither date nor time is known
                    strings.chooseLocalized("تذكير بالمهمة", "Task reminder") +
                        listOfNotNull(
                            content.alarm.date?.let { formatter.formatDayMonth(it) },
                            content.time?.let { LocalizedFormatter.formatClock(it) }
                        ).joinToString(separator = " · ", prefix = " · ")
                }
                AlarmKind.ACTIVITY_TIME -> {
                    val period = content.extraPeriod
                    // The 1e-6 threshold treats tiny floating-point leftovers as zero, so such an
                    // extraRemaining falls through to the next branch.
                    if (period != null && content.extraRemaining > 1e-6) {
                        val remainingText = formatter.formatValue(content.measure, content.unit, content.extraRemaining)
                        val unitLabel = strings.getPeriodUnitLabel(period)
                        // The pace suffix, with days and per-day amount, is added only when daily
                        // is above zero.
                        strings.chooseLocalized(
                            "متبقٍ $remainingText $unitLabel" + if (content.daily > 0) {
                                " · ${strings.formatDays(content.extraDays)} بوتيرة ${formatter.formatValue(content.measure, content.unit, content.daily)} يوميًا"
                            } else "",
                            "${formatter.formatValue(content.measure, content.unit, content.extraRemaining)} left ${strings.getPeriodUnitLabel(period)}" + if (content.daily > 0) {
                                " · ${strings.formatDays(content.extraDays)} at ${formatter.formatValue(content.measure, content.unit, content.daily)} a day"
                            } else ""
                        )
                    } else if (content.remaining > 0 && content.measure != Measure.DONE) {
                        // Reached when there is no extra period or nothing extra remains. A DONE
                        // measure or a remaining of zero drops the amount and leaves just "It's
                        // time".
                        strings.chooseLocalized(
                            "حان وقته — المتبقي ${formatter.formatValue(content.measure, content.unit, content.remaining)}",
                            "Time for it — ${formatter.formatValue(content.measure, content.unit, content.remaining)} left"
                        )
                    } else {
                        strings.chooseLocalized("حان وقته", "It's time")
                    }
                }
                AlarmKind.PERIOD_ENDING -> {
                    // Historical wins over daysLeft: a past period always gets the "ended" text.
                    if (content.historical) {
                        strings.chooseLocalized(
                            "انتهت الفترة ولم يكتمل الهدف؛ المتبقي ${formatter.formatValue(content.measure, content.unit, content.remaining)}",
                            "The period ended with ${formatter.formatValue(content.measure, content.unit, content.remaining)} remaining"
                        )
                    } else if (content.daysLeft <= 1) {
                        // A daysLeft of 1, 0 or less all read as the period ending today.
                        strings.chooseLocalized(
                            "تنتهي الفترة اليوم والمتبقي ${formatter.formatValue(content.measure, content.unit, content.remaining)}",
                            "The period ends today — ${formatter.formatValue(content.measure, content.unit, content.remaining)} left"
                        )
                    } else {
                        strings.chooseLocalized(
                            "${strings.describeRemaining(content.daysLeft)} والمتبقي ${formatter.formatValue(content.measure, content.unit, content.remaining)}",
                            "${strings.describeRemaining(content.daysLeft)} — ${formatter.formatValue(content.measure, content.unit, content.remaining)} left"
                        )
                    }
                }
                AlarmKind.GOAL_DEADLINE -> {
                    strings.chooseLocalized(
                        "اقترب موعد الهدف (${strings.describeRemaining(content.daysLeft)}) والمتبقي ${formatter.formatValue(content.measure, content.unit, content.remaining)}",
                        "Deadline is close (${strings.describeRemaining(content.daysLeft)}) — ${formatter.formatValue(content.measure, content.unit, content.remaining)} left"
                    )
                }
                AlarmKind.PACE_BEHIND -> {
                    strings.chooseLocalized(
                        "أنت متأخر عن المعدل المطلوب — المتبقي ${formatter.formatValue(content.measure, content.unit, content.remaining)}",
                        "You are behind the required pace — ${formatter.formatValue(content.measure, content.unit, content.remaining)} left"
                    )
                }
                AlarmKind.MONITOR_NEAR -> {
                    strings.chooseLocalized(
                        "اقترب القياس من الحد: ${formatter.formatValue(content.measure, content.unit, content.remaining)}",
                        "Measurement approaching bound: ${formatter.formatValue(content.measure, content.unit, content.remaining)}"
                    )
                }
                AlarmKind.MONITOR_BREACH -> {
                    strings.chooseLocalized(
                        "القياس خارج الحدود: ${formatter.formatValue(content.measure, content.unit, content.remaining)}",
                        "Measurement outside bounds: ${formatter.formatValue(content.measure, content.unit, content.remaining)}"
                    )
                }
                AlarmKind.PROJECT_DEADLINE -> {
                    // Only exactly 0 gives "due today". Any other value uses the day count, e.g. 3
                    // gives "Project due in 3 days".
                    val daysLeft = content.daysLeft
                    strings.chooseLocalized(
                        if (daysLeft == 0) "موعد المشروع اليوم" else "موعد المشروع خلال $daysLeft أيام",
                        if (daysLeft == 0) "Project due today" else "Project due in $daysLeft days"
                    )
                }
                AlarmKind.DAILY_SUMMARY -> {
                    // Here title holds the Arabic text and body the English text, passed to
                    // chooseLocalized in that order. A missing date leaves an empty string before
                    // the separator.
                    val title = if (content.historical) {
                        "${content.alarm.date?.let { formatter.formatDayMonth(it) } ?: ""} · استحقاقات غير مكتملة: ${content.count}"
                    } else {
                        "تحتاج إلى إجراء: ${content.count} · استحقاقات مكتملة: ${content.total}"
                    }
                    val body = if (content.historical) {
                        "${content.alarm.date?.let { formatter.formatDayMonth(it) } ?: ""} · incomplete commitments: ${content.count}"
                    } else {
                        "Needs action: ${content.count} · completed commitments: ${content.total}"
                    }
                    strings.chooseLocalized(title, body)
                }
                AlarmKind.WEEKLY_SUMMARY -> {
                    // A missing date leaves the text ending after "through" with nothing
                    // following.
                    strings.chooseLocalized(
                        "أنجزت ${content.count} من ${content.total} حتى ${content.alarm.date?.let { formatter.formatDayMonth(it) } ?: ""}",
                        "You achieved ${content.count} of ${content.total} through ${content.alarm.date?.let { formatter.formatDayMonth(it) } ?: ""}"
                    )
                }
            }
        }

        // Must stay identical to the mapping in getEnabledChannels, so that the channel posted to
        // is the one checked above.
        val channelId = when (displayMode) {
            ChannelType.REMINDERS -> "reminders"
            ChannelType.SMART -> "smart"
            ChannelType.SUMMARIES -> "summaries"
        }

        val builder = NotificationCompat.Builder(ctx, channelId).apply {
            setSmallIcon(R.drawable.ic_notification)
            // Outside minimal copy, the title comes from notificationTitle for the whole content,
            // while the body comes from the switch above.
            setContentTitle(if (useMinimalCopy) fallbackTitle else strings.notificationTitle(content))
            setContentText(safeBody)
            // BigTextStyle lets long bodies, such as the pace text, expand beyond one line.
            setStyle(NotificationCompat.BigTextStyle().bigText(safeBody))
            setContentIntent(contentIntent)
            // Auto-cancel removes the notification once the user taps it.
            setAutoCancel(true)
            setCategory(NotificationCompat.CATEGORY_REMINDER)
            setPriority(NotificationCompat.PRIORITY_HIGH)

            // The log action appears only for these three kinds and only when the alarm has an
            // aid.
            val shouldShowLogAction = alarm.aid != null && listOf(
                AlarmKind.ACTIVITY_TIME,
                AlarmKind.TASK_DUE,
                AlarmKind.APPOINTMENT
            ).contains(alarm.kind)

            if (shouldShowLogAction) {
                // Reuses contentIntent, so this action opens the same MainActivity launch as
                // tapping the notification.
                addAction(
                    0,
                    strings.chooseLocalized("سجّل إنجازًا", "Log progress"),
                    contentIntent
                )
            }

            val snoozeTitle = strings.chooseLocalized("تأجيل", "Snooze")
            // Snooze goes to ReminderReceiver as a broadcast. Its data URI uses a different
            // authority from the launch intent, which keeps the two intents distinct.
            val snoozeIntent = Intent(ctx, ReminderReceiver::class.java).apply {
                action = "app.rallevo.action.SNOOZE"
                data = Uri.Builder().scheme("agenda").authority("snooze").appendPath(alarm.key).build()
                putExtra("key", alarm.key)
                // Stored even when aid is null, unlike the launch intent, which omits a null aid.
                putExtra("aid", alarm.aid)
                putExtra("date", alarm.date?.toString())
            }

            // Distinct request code so the snooze intent does not replace the content intent
            val snoozePending = PendingIntent.getBroadcast(
                ctx,
                (alarm.key + "app.rallevo.action.SNOOZE").hashCode(),
                snoozeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Every posted notification gets a snooze action, whatever its kind.
            addAction(0, snoozeTitle, snoozePending)
        }

        // Uses the alarm key as tag with a fixed id of 0. Posting the same key again replaces the
        // earlier notification, while different keys appear side by side.
        manager.notify(alarm.key, 0, builder.build())
        return true
    }

    suspend fun refreshReminders(app: AgendaApp) {
        val controller = app.controller
        // Suspends until the ready flow emits true. If it never does, this call never returns.
        controller.ready.first { it }
        // Due alarms are delivered on the store's command queue (P2.y_2 kind 2).
        controller.awaitCommand { y_2(controller, 2, app).invoke() }
        // Runs only after awaitCommand has returned, so scheduling follows the command.
        AlarmScheduler.scheduleAlarm(app, false)
    }

    /** The notification channels a due alarm may be delivered on (the enabled ones). */
    @JvmStatic
    fun deliveryOptions(ctx: Context): Set<ChannelType> = getEnabledChannels(ctx)
}
