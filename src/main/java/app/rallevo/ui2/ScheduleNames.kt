package app.rallevo.ui2

import app.rallevo.core.ActivityType
import java.time.LocalDate
import java.time.LocalDateTime

/** The activity-type questions the schedule support asks, answered by [PlanHelpers]. */
object ActivityTypes {
    /** Whether the type plans against periodic targets (the fixed and flexible types). */
    @JvmStatic
    fun isPeriodic(type: ActivityType): Boolean = PlanHelpers.isPeriodic(type)
}

/** Minutes of a day as times, as the timing rules count them. */
object TimeWindow {
    /** The time that lies minute minutes after midnight of date (1440 is the next midnight). */
    @JvmStatic
    fun atMinute(minute: Int, date: LocalDate): LocalDateTime = TimingRule.atMinuteOfDay(minute, date)
}

/** The activity's timing window on a day, as the schedule support asks for it. */
object ScheduleHelpers {
    /** The timing rule in force for the activity on date ([getTimingForDate]). */
    @JvmStatic
    fun dayWindow(activity: app.rallevo.core.Activity, date: LocalDate): TimingRule = getTimingForDate(activity, date)
}
