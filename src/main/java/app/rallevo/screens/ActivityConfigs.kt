package app.rallevo.screens

import app.rallevo.core.Activity
import app.rallevo.core.Config
import app.rallevo.ui2.ActivityPlanKt
import java.time.LocalDate

object ActivityConfigs {
    /** The config in force on day (the revision that covers it). */
    @JvmStatic
    fun configOn(activity: Activity, day: LocalDate): Config = ActivityPlanKt.configAt(activity, day)
}
