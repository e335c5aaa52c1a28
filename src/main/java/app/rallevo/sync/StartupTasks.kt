/*
 * Runs startup refreshes in order: reminders, then a widget redraw, then scheduling the periodic
 * widget refresh; exceptions propagate to the caller.
 */
package app.rallevo.sync

import app.rallevo.android.MainActivity
import app.rallevo.ui.AgendaGlanceWidget
import app.rallevo.ui2.ActivityViews

class StartupTasks(private val activity: MainActivity) {
    suspend fun run() {
        ReminderNotifier.refreshReminders(activity.app)
        ActivityViews.updateWidgets(AgendaGlanceWidget(), activity.app)
        AlarmScheduler.scheduleWidgetRefresh(activity.app)
    }
}
