package planning

import app.rallevo.core.Activity
import app.rallevo.serial2.AbstractValueDecoder
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.DayScore
import app.rallevo.ui2.DayView
import java.time.LocalDate

// The day's scores under the names the calendar day reads: a flexible activity's share of the day
// and the day's centre indicator.
object PlanMath {
    /** The flexible activity's allocation on date (its day share, scored); null when a remainder has no per-day amount. */
    @JvmStatic
    fun allocationFor(ctx: DayContext, activity: Activity, date: LocalDate): DayScore? =
        AbstractValueDecoder.selectDailyAmountFor(ctx, activity, date)

    /** The day's totals over the given activities (all when null), reusing the built view. */
    @JvmStatic
    fun daySummary(ctx: DayContext, date: LocalDate, activityIds: Set<String>?, view: DayView): DayScore =
        AbstractValueDecoder.computeDailyTotals(ctx, date, activityIds, view)
}
