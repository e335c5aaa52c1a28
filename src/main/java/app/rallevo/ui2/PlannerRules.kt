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

// An appointment mark's overrides under the names the planner reads.

/** The day the occurrence was moved to, if it was. */
val app.rallevo.core.Mark.movedTo: LocalDate? get() = movedDate

/** Whether the moved occurrence lasts all day; null keeps the plan's. */
val app.rallevo.core.Mark.allDay: Boolean? get() = allDayOverride

/** The time the occurrence was moved to, if it was. */
val app.rallevo.core.Mark.time: java.time.LocalTime? get() = movedTime

/** The length the occurrence was changed to, in minutes, if it was. */
val app.rallevo.core.Mark.durationMinutes: Int? get() = movedDuration

/** The recorded changes of the occurrence, oldest first. */
@Suppress("UNCHECKED_CAST")
val app.rallevo.core.Mark.changes: List<app.rallevo.core.AppointmentChange>? get() = appointmentHistory as List<app.rallevo.core.AppointmentChange>?

/** part over whole, from 0 to 1; 0 when whole is not above zero ([ScreensKt.clampedRatio]). */
fun fractionOf(part: Double, whole: Double): Double = ScreensKt.clampedRatio(part, whole)

/** The first day on or after from on which the activity is scheduled, if any. */
fun nextScheduledDate(activity: Activity, from: LocalDate): LocalDate? = ActivityPlanKt.nextOccurrence(activity, from)

/** The days from from to to on which the activity is scheduled. */
fun scheduledDates(activity: Activity, from: LocalDate, to: LocalDate): List<LocalDate> =
    ActivityPlanKt.occurrences(activity, from, to).filterIsInstance<LocalDate>()

/** The activity's main target period on day, if it has one then. */
fun targetItem(ctx: DayContext, activity: Activity, day: LocalDate): PeriodItem? = ActivityPlanKt.mainPeriod(ctx, activity, day)

/** The period of the activity's target (by id) that holds day, if any. */
fun targetItemFor(ctx: DayContext, activity: Activity, targetId: String, day: LocalDate): PeriodItem? =
    ActivityPlanKt.periodForTarget(ctx, activity, targetId, day)

/** The day the activity was closed (archived), if it was. */
val Activity.closedOn: LocalDate? get() = archivedOn

/** A target's period, under the name the day planner gives it. */
typealias TargetItem = PeriodItem

/** A period's first day. */
val PeriodItem.from: LocalDate get() = start

/** The day a period is due: its last day. */
val PeriodItem.dueDate: LocalDate get() = end

/** What a period asks for. */
val PeriodItem.goal: Double get() = required

/** The activity's periods open on day. */
@Suppress("UNCHECKED_CAST")
fun targetItems(ctx: DayContext, activity: Activity, day: LocalDate): List<PeriodItem> =
    ActivityPlanKt.openPeriods(ctx, activity, day) as List<PeriodItem>

/** Whether a target pools several days into one period. */
fun isPooled(target: app.rallevo.core.Target): Boolean = ActivityPlanKt.isMultiDay(target)

/** The last day a skip covers. */
val app.rallevo.core.Skip.until: LocalDate? get() = to

/** What a task event did. */
val app.rallevo.core.TaskEvent.type: app.rallevo.core.TaskAction get() = action
