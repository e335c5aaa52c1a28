@file:JvmName("PeriodLookups")

package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.AppData
import java.time.LocalDate

// The plan's lookups under the names the date walkers and the snapshot job call them by.

/** The period of the activity's main target that covers the date (ActivityPlanKt.mainPeriod). */
fun buildFlexibleStatus(ctx: DayContext, activity: Activity, date: LocalDate): PeriodItem? =
    ActivityPlanKt.mainPeriod(ctx, activity, date)

/** The period of the activity's target with the id that covers the date. */
fun findTargetStatus(ctx: DayContext, activity: Activity, targetId: String, date: LocalDate): PeriodItem? =
    ActivityPlanKt.periodForTarget(ctx, activity, targetId, date)

/** The last day the activity is evaluated through, up to [to] (ActivityPlanKt.clampEnd). */
fun CommandResultDeserializer(ctx: DayContext, activity: Activity, to: LocalDate): LocalDate =
    ActivityPlanKt.clampEnd(ctx, activity, to)

/** Builds the data's index views and series before the data is published. */
fun AppData.flush() = summary.preload()
