package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.Config
import java.time.LocalDate

object ConfigResolver {
    /** The config in force on day (the revision that covers it). */
    @JvmStatic
    fun configAt(activity: Activity, day: LocalDate): Config = ActivityPlanKt.configAt(activity, day)
}
