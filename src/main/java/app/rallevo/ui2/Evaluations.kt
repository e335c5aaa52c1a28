package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.Config
import java.time.LocalDate

object Evaluations {
    /** The config in force on day (the revision that covers it). */
    @JvmStatic
    fun configOn(activity: Activity, day: LocalDate): Config = ActivityPlanKt.configAt(activity, day)

    /** The last day the activity is covered on: its latest log entry or set mark; null when it has none. */
    @JvmStatic
    fun lastCoveredDate(data: app.rallevo.core.AppData, activity: Activity): LocalDate? {
        val logged = data.logs.filter { it.accountId == activity.id }.map { it.date }
        val marked = activity.marks.entries.filter { (it.value as app.rallevo.core.Mark).status != null }
            .map { (it.value as app.rallevo.core.Mark).movedDate ?: LocalDate.parse(it.key as String) }
        return (logged + marked).maxOrNull()
    }

    /** The make-up period of one plan window, from start (the later of the segment start and the plan start) to the context's day. */
    @JvmStatic
    fun evaluate(ctx: DayContext, activity: Activity, config: Config, day: LocalDate, window: DateWindow, start: LocalDate): PeriodItem =
        ActivityPlanKt.makeupPeriod(ctx, activity, config, maxOf(start, day), window, ctx.today)
}
