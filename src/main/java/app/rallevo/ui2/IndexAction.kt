package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.ui3.HomeViewModel

/**
 * A bar of a period chart, tapped at [index] of [periods] (kind 8): opens the activity's log on
 * the period's last day, or today while the period is still running.
 */
class IndexAction(
    private val periods: List<PeriodItem>,
    private val actions: HomeViewModel,
    private val activity: Activity,
    private val context: DayContext,
    private val kind: Int,
) : q2.c_2<Any?, Any?> {
    override fun i(index: Any?): Any? {
        val period = periods[(index as Number).toInt()]
        actions.openLogEntry(activity.id, Charts.limitDate(period.end, context.today))
        return Unit
    }
}
