package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.Config
import java.time.LocalDate

/** An activity's revisions over time: the config in force on a day and whether the day lies in its life span. */
object ActivityTimeline {
    @JvmStatic
    fun on(activity: Activity, day: LocalDate): Config = ActivityPlanKt.configAt(activity, day)

    @JvmStatic
    fun within(activity: Activity, day: LocalDate): Boolean = ActivityPlanKt.isWithinRange(activity, day)
}
