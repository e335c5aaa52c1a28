package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import app.rallevo.core.Measure

/** The one completion a one-off task may own: its activity and the measure it was recorded in. */
data class EntryDraft(val activityId: String, val measure: Measure?)

/** Keys the backup check builds to find entries, obligations and sessions that stand twice. */
object EntryDrafts {
    @JvmStatic
    fun pair(first: Any?, second: Any?): Pair<Any?, Any?> = Pair(first, second)

    /**
     * A one-off task (no schedule) is completed once, so its completion entry stands for it; a recurring task's cycles
     * and other activities' entries may repeat (null).
     */
    @JvmStatic
    fun draftOf(activity: Activity, amount: Double, measure: Measure?): EntryDraft? =
        if (activity.type == ActivityType.TASK && amount > 0.0 && RevisionLookup.configOn(activity, activity.startDate).schedule == null)
            EntryDraft(activity.id, measure)
        else null
}
