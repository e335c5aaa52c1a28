/*
 * Handles each new AppData snapshot after a half-second delay. It reschedules auto sync when the
 * daily or calendar sync settings change and reschedules alarms when the data differs. It
 * refreshes widgets unless their inputs are unchanged. The holder keeps the last processed
 * snapshot between calls and is always updated before returning.
 */
package app.rallevo.sync

import app.rallevo.android.AgendaApp
import app.rallevo.core.AppData
import app.rallevo.ui.AgendaGlanceWidget
import app.rallevo.ui2.ActivityViews
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScheduledSync(
    private val holder: Ref.ObjectRef<AppData?>,
    private val scope: CoroutineScope,
    private val app: AgendaApp
) {
    suspend fun sync(data: AppData) {
        delay(500)
        val previous = holder.element
        // With no previous snapshot this is null, which never equals the non-null pair below, so
        // the first call always reschedules auto sync.
        val before = previous?.settings?.sync?.let { Pair(it.daily, it.calendars) }
        val after = data.settings.sync.let { Pair(it.daily, it.calendars) }
        if (before != after) {
            runCatching { app.preferences.scheduleAutoSync() }
        }
        if (holder.element != data) {
            runCatching { AlarmScheduler.scheduleAlarm(app, true) }.onFailure { app.controller.logError("schedule:${it::class.java.simpleName}") }
        }
        val latest = holder.element
        // Skip the widget refresh when nothing the widget shows has changed.
        if (latest != null && latest.activities == data.activities && latest.logs == data.logs && latest.settings == data.settings && latest.categories == data.categories) {
            holder.element = data
            return
        }
        runCatching { ActivityViews.updateWidgets(AgendaGlanceWidget(), app) }
        holder.element = data
    }
}
