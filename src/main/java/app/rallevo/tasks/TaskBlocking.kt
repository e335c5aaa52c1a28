package app.rallevo.tasks

import app.rallevo.core.AppData
import app.rallevo.support.ScheduleSupport

/**
 * Whether the task with this activity id waits on its blocker: the check the log sheet makes
 * before it opens ([ScheduleSupport.isTaskReady], "Clear the task's blocker first").
 */
fun isBlocked(data: AppData, id: String): Boolean {
    val activity = data.summary.activities()[id] ?: return false
    return ScheduleSupport.isTaskReady(data, activity)
}
