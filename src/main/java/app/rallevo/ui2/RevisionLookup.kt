package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.Config
import java.time.LocalDate

/** The revision rules the backup checks reach by this name, as ActivityPlanKt works them out. */
object RevisionLookup {
    @JvmStatic
    fun configOn(activity: Activity, day: LocalDate): Config = ActivityPlanKt.configAt(activity, day)

    @JvmStatic
    fun isScheduledOn(activity: Activity, day: LocalDate): Boolean = ActivityPlanKt.isScheduledOn(activity, day)

    /** Whether day may hold the activity's entries: within its dates and before its completion (a paused or excluded day keeps its entries). */
    @JvmStatic
    fun isActiveOn(activity: Activity, day: LocalDate): Boolean =
        ActivityPlanKt.isWithinRange(activity, day) && ActivityPlanKt.completionDate(activity)?.let { day < it } != false

    /** The last day the activity can hold entries: its end date, when it has one. */
    @JvmStatic
    fun lastDate(activity: Activity): LocalDate? = activity.endDate

    /** The source period an obligation makes up for: from its source's first day to its last (the day itself where unknown). */
    @JvmStatic
    fun periodOf(obligation: app.rallevo.core.Obligation, day: LocalDate): DateWindow =
        DateWindow(obligation.sourceFrom ?: day, obligation.sourceThrough ?: day)
}
