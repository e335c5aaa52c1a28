package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.AppData
import app.rallevo.core.Config
import app.rallevo.core.Obligation

/** The day context's data, under the name the planner reads. */
internal val DayContext.store: AppData get() = data

/** The data's index as the planner reads it. */
internal fun AppData.index(): PlannerIndex = PlannerIndex(summary)

/** A data index's make-up obligations by activity id, typed, and a goal's log for one config. */
class PlannerIndex(private val index: DataIndex) {
    @Suppress("UNCHECKED_CAST")
    val obligationsByActivity: Lazy<Map<String, List<Pair<Activity, Obligation>>>>
        get() = index.obligationsByActivity as Lazy<Map<String, List<Pair<Activity, Obligation>>>>

    fun logFor(activity: Activity, config: Config?): CumulativeSeries = index.logsForConfig(activity, config)
}
