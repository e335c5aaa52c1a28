package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.ui3.HomeViewModel

/**
 * A bar of a period chart, tapped at an index of [periods] (kind 8): [ActionFunction] 8 opens the
 * period's entries, or the day's record for a one-day period with at most one entry.
 */
class IndexAction(
    private val periods: List<PeriodItem>,
    private val actions: HomeViewModel,
    private val activity: Activity,
    private val context: DayContext,
    private val kind: Int,
) : q2.c_2<Any?, Any?> {
    override fun i(index: Any?): Any? = ActionFunction(ArrayList(periods), actions, activity, context, kind).invoke(index)
}
