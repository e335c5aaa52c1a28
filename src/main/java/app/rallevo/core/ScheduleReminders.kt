package app.rallevo.core

import app.rallevo.ui2.Alarm
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.buildAlarm
import app.rallevo.ui2.collectReminders

/** The reminder reads that Schedule hands on (typed loosely, so that Schedule needs none of the screen classes). */
object ScheduleReminders {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun occurrences(data: Any, context: Any, from: java.time.LocalDateTime, to: java.time.LocalDateTime, deferred: Set<*>): List<*> =
        collectReminders(data as AppData, context as DayContext, from, to, deferred as Set<String>)

    @JvmStatic
    fun completionFor(context: Any, alarm: Any): Any? = buildAlarm(context as DayContext, alarm as Alarm)
}
