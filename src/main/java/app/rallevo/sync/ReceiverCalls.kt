package app.rallevo.sync

import android.content.Context
import android.content.Intent
import app.rallevo.android.AgendaApp
import app.rallevo.android.ReminderReceiver

/** A reminder's snooze action runs the fired reminder's command and reschedules, as its other actions do. */
suspend fun ReminderReceiver.snooze(app: AgendaApp, context: Context, intent: Intent) = handleReminderIntent(app, context, intent)
