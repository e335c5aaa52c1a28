package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.Config
import java.time.LocalDate

// The schedule rules under the names the day planner calls them by, as ActivityPlanKt works them out.

/** The config in force on day (the revision that covers it). */
fun configOn(activity: Activity, day: LocalDate): Config = ActivityPlanKt.configAt(activity, day)

/** The task item of a task activity (its current round). */
fun currentTaskItem(ctx: DayContext, activity: Activity): TaskItem = ActivityPlanKt.taskItem(ctx, activity)

/** The task's rounds (one item per due round). */
@Suppress("UNCHECKED_CAST")
fun taskRounds(ctx: DayContext, activity: Activity): List<TaskItem> = ActivityPlanKt.taskItems(ctx, activity) as List<TaskItem>

/** Whether day lies within the activity's start and end. */
fun isWithinLifespan(activity: Activity, day: LocalDate): Boolean = ActivityPlanKt.isWithinRange(activity, day)

/** Whether the activity is available (shown) on day. */
fun isVisibleOn(ctx: DayContext, activity: Activity, day: LocalDate): Boolean = ActivityPlanKt.isAvailable(ctx, activity, day)

/** The last day the activity was active on. */
fun lastActionDate(ctx: DayContext, activity: Activity): LocalDate? = ActivityPlanKt.lastActiveDay(ctx, activity)

/** The target periods of the activity between from and to. */
@Suppress("UNCHECKED_CAST")
fun targetItemsBetween(ctx: DayContext, activity: Activity, from: LocalDate, to: LocalDate, all: Boolean): List<PeriodItem> =
    ActivityPlanKt.periodsBetween(ctx, activity, from, to, all) as List<PeriodItem>
