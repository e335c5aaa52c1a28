@file:JvmName("NotificationReads")

package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.Config
import app.rallevo.core.Mark
import app.rallevo.core.MakeupPlan
import app.rallevo.core.MakeupSpec
import app.rallevo.core.Measure
import app.rallevo.core.MonitorRule
import app.rallevo.core.NotifSettings
import app.rallevo.core.PeriodKind
import app.rallevo.core.Settings
import app.rallevo.core.Skip
import app.rallevo.core.Target
import app.rallevo.core.Tone
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

// The plan's figures under the names the notification content (buildAlarm, notificationLine in
// ActivityEditorScreen7) reads them by.

/** The formatter that writes a card's notification line. */
typealias CardFormatter = LocalizedFormatter

/** What an alarm reports about: whose it is, what is left and in which measure. */
interface TrackedItem {
    val activity: Activity

    /** The amount still to do. */
    val value: Double
    val measure: Measure
    val unit: String
}

/** A period as a fixed activity's alarm reads it: the day's (its current period) or a target's. */
interface PeriodStatus : TrackedItem {
    val phase: PhaseKind
    val state: ItemState
    val daysLeft: Int
    val progress: Double
    val priority: Double
    val spare: Boolean
}

/** A target period's standing: [progress] is what it requires, [priority] what is done. */
class TargetStatus(val item: PeriodItem) : PeriodStatus {
    override val activity: Activity get() = item.a
    override val value: Double get() = progress.remainingAfter(priority)
    override val measure: Measure get() = item.measure
    override val unit: String get() = item.unit
    val target: Target get() = item.target
    override val phase: PhaseKind get() = item.phase
    override val state: ItemState get() = item.state
    val tone: Tone get() = item.tone
    override val daysLeft: Int get() = item.daysLeft
    override val progress: Double get() = item.required
    override val priority: Double get() = item.done

    /**
     * Whether the period needs more than the daily rate: its days to finish at that rate
     * (PeriodItem.spare) come out as a shortfall, so a day covered at the rate still leaves it behind.
     */
    override val spare: Boolean get() = (item.spare ?: 0) < 0
}

/** A day's standing of an activity: [config] in force, [state] of the day; as a period, it ends that day. */
class DayItemStatus(val item: OccurrenceItem) : PeriodStatus {
    override val activity: Activity get() = item.activity
    override val value: Double get() = item.required.remainingAfter(item.done)
    override val measure: Measure get() = item.config.measurement.measure
    override val unit: String get() = item.config.measurement.unit
    val config: Config get() = item.config
    override val state: ItemState get() = item.state
    override val phase: PhaseKind get() = item.phase
    override val daysLeft: Int get() = 0
    override val progress: Double get() = item.required
    override val priority: Double get() = item.done
    override val spare: Boolean get() = false
}

/** A goal's standing: [progress] is its target amount, [priority] and [current] what is done. */
class GoalSummary(val item: GoalItem) : TrackedItem {
    override val activity: Activity get() = item.activity
    override val value: Double get() = progress.remainingAfter(priority)
    override val measure: Measure get() = item.config.measurement.measure
    override val unit: String get() = item.config.measurement.unit
    val config: Config get() = item.config
    val phase: PhaseKind get() = item.phase
    val progress: Double get() = item.targetAmount
    val priority: Double get() = item.actualAmount
    val current: Double get() = item.actualAmount
    val targetAmount: Double get() = item.targetAmount

    /** What should be done by now at the planned pace, if the goal has a pace. */
    val expected: Double? get() = item.expected

    /** The days left to the deadline, today included (the goal's scheduled days); null without one. */
    val projected: Int? get() = item.daysLeft
}

/** A make-up's standing as an alarm reports it, with today's amount as what is left. */
private class MakeupStatus(val item: MakeupItem) : TrackedItem {
    override val activity: Activity get() = item.a
    override val value: Double get() = item.amountToday()
    override val measure: Measure get() = item.cfg.measurement.measure
    override val unit: String get() = item.cfg.measurement.unit
}

/** An alarm about a make-up; by default it reports the amount due today. */
fun activeAlarm(
    alarm: Alarm,
    item: MakeupItem,
    measuredAmount: Double = item.amountToday(),
    daysLeft: Int = 0,
    period: PeriodKind? = null,
): AlarmContent = activeAlarm(alarm, MakeupStatus(item), measuredAmount, daysLeft, period)

/** The amount a make-up asks for today. */
fun MakeupItem.amount(): Double = amountToday()

/** The notification channel an alarm of kind is posted on. */
fun channelOf(kind: AlarmKind): ChannelType = kind.toDisplayMode()

/** Whether the goal stood finished (cancelled) for day as of the moment at (Long.MAX_VALUE: now). */
fun isFinishedBy(activity: Activity, day: LocalDate, at: Long): Boolean = goalBlocked(activity, day, at)

/** Whether the activity is running on day: started, not ended and not paused. */
fun isPendingOn(activity: Activity, day: LocalDate): Boolean = ActivityPlanKt.isActiveOn(activity, day)

fun isCountedOn(activity: Activity, day: LocalDate): Boolean = ActivityPlanKt.isCountedOn(activity, day)

/** The appointment occurrence planned for the original date, if the activity is an appointment. */
fun periodAt(activity: Activity, date: LocalDate): ApptOccurrence? = activity.appointmentOccurrence(date)

/** The day the occurrence takes place on (after any move). */
val ApptOccurrence.periodEnd: LocalDate get() = planDate

/** The skip that covers the day of the moment. */
fun findSkipOn(activity: Activity, at: LocalDateTime): Skip? = ActivityPlanKt.findSkipOn(activity, at.toLocalDate())

/** A mark's outcome for its date: attended, missed or cancelled. */
val Mark.value: app.rallevo.core.MarkStatus? get() = status

fun buildDayStatus(ctx: DayContext, activity: Activity, day: LocalDate): DayItemStatus =
    DayItemStatus(ActivityPlanKt.dayItem(ctx, activity, day))

/** The amount a day asks for under config: the daily quota, if the type has one. */
fun requiredRate(activity: Activity, config: Config): Double? = ActivityPlanKt.dailyQuota(activity, config)

/** The periods of the activity's extra targets that hold day. */
fun listTargetStatuses(ctx: DayContext, activity: Activity, day: LocalDate): List<TargetStatus> =
    ActivityPlanKt.listTargetStatuses(ctx, activity, day).map { item -> TargetStatus(item as PeriodItem) }

/** The period of the activity's target with the id that holds day. */
fun periodItemFor(ctx: DayContext, activity: Activity, targetId: String, day: LocalDate): TargetStatus? =
    ActivityPlanKt.periodForTarget(ctx, activity, targetId, day)?.let(::TargetStatus)

/** How many days at need per day it takes to do remaining. */
fun unitsNeeded(remaining: Double, need: Double): Int = countPages(remaining, need)

/**
 * A fixed activity's current period: the day (its day item, what the day asks and what is done), tried
 * before its targets' periods (the target list holds them all, the first longer than a day included).
 */
fun currentPeriodItem(ctx: DayContext, activity: Activity, day: LocalDate): PeriodStatus =
    buildDayStatus(ctx, activity, day)

/** Whether an item in state still awaits work. */
fun isActionable(state: ItemState): Boolean = state !in setOf(ItemState.DONE, ItemState.MISSED, ItemState.CANCELLED, ItemState.EXCLUDED, ItemState.REST)

/** Whether logged covers the required rate. */
fun isCovered(rate: Double, logged: Double): Boolean = isTargetMet(rate, logged)

fun buildGoalSummary(ctx: DayContext, activity: Activity): GoalSummary = GoalSummary(goalItem(ctx, activity))

/**
 * A timed activity's day as its alarm reads it: [date] is the minute logged on the day (set once
 * it is logged), [absent] a missed mark, [log] the timing whose start the alarm gives.
 */
class TimedStatus(val item: TimedItem) {
    val date: Int? get() = item.actual
    val absent: Boolean get() = item.absent
    val state: ItemState get() = item.state
    val log: TimingRule get() = item.rule
}

/** The minute of the day the timing starts at. */
val TimingRule.startMinutes: Int get() = startMinute

fun buildTimedStatus(ctx: DayContext, activity: Activity, day: LocalDate): TimedStatus =
    TimedStatus(ActivityPlanKt.buildTimedStatus(ctx, activity, day))

/** The readings logged under config from from to to. */
fun readingsBetween(ctx: DayContext, activity: Activity, config: Config, from: LocalDate, to: LocalDate): List<*> =
    MonitorEvaluator.loadLogsForConfig(ctx, activity, config, from, to)

/** The days from from to to that count for the activity. */
fun buildTargetProgressDays(ctx: DayContext, activity: Activity, from: LocalDate, to: LocalDate): Int =
    ActivityPlanKt.availableDays(ctx, activity, from, to)

fun evaluateMonitor(ctx: DayContext, activity: Activity, day: LocalDate): MonitorItem =
    MonitorEvaluator.evaluateStatus(ctx, activity, day)

val MonitorItem.config: Config get() = cfg

/** The reading close to a limit at the near ratio, if any. */
fun nearValue(item: MonitorItem, ratio: Double): Double? = MonitorEvaluator.findNearestBreach(item, ratio)

/** The period most at risk: the one the plan ranks most urgent. */
fun mostUrgent(items: List<PeriodItem>): PeriodItem? = ActivityPlanKt.mostUrgent(items)

/** A period's measure and unit, as the formatter takes them. */
val PeriodItem.unitSpec: Pair<Measure, String> get() = createMeasureUnit(measure, unit)

/** Done of required in the unit's measure. */
fun LocalizedFormatter.formatAmount(unitSpec: Pair<Measure, String>, done: Double, required: Double): String =
    formatProgress(unitSpec.first, unitSpec.second, done, required)

/** Whether the morning agenda (the daily summary) is posted. */
val NotifSettings.morningAgenda: Boolean get() = dailySummary

/** Whether the week's review (the weekly summary) is posted. */
val NotifSettings.weekReview: Boolean get() = weeklySummary

/** Whether goals past their end still remind. */
val Settings.remindEnded: Boolean get() = remindOverdueGoals

/** A monitor that counts its scheduled days only reminds on its due days. */
val MonitorRule.dueOnly: Boolean get() = scheduled

/** A make-up's alert switches. */
val MakeupSpec.alerts: MakeupPlan get() = plan

val MakeupPlan.deadline: Boolean get() = deadlineAlerts

val MakeupPlan.behind: Boolean get() = paceAlerts

val DayView.dayScore: DayScore get() = score

/** Today's live count: what is done, and what is done plus the rows still to act on. */
val DayView.dayProgress: ProgressCount
    get() {
        val done = score.summary.done
        return ProgressCount(done, done + (board?.rows ?: emptyList()).count { row -> row.actionable })
    }

/** A week's required units and those completed. */
class WeekProgress(@JvmField val completedUnits: Int, @JvmField val requiredUnits: Int)

class WeekSuccess(@JvmField val from: LocalDate, @JvmField val to: LocalDate, @JvmField val progress: WeekProgress)

/** The report of from through to (the one the weekly summary opens): its commitments counted, and those done. */
fun buildWeekSuccess(ctx: DayContext, from: LocalDate, to: LocalDate, filter: Set<String>?): WeekSuccess {
    val totals = buildReport(ctx, from, to, filter ?: ctx.activities().map { it.id }.toSet()).summary()
    return WeekSuccess(from, to, WeekProgress(totals.done, totals.total))
}

/**
 * An alarm's content by the names buildAlarm gives: count and done are the figures a summary
 * reports (progress and goal), measuredAmount the amount left, period the period it is about and
 * overdue whether it is about a day or period already past.
 */
fun AlarmContent(
    alarm: Alarm,
    title: String = "",
    time: LocalTime? = null,
    daysLeft: Int = 0,
    measuredAmount: Double = 0.0,
    measure: Measure = Measure.DONE,
    unit: String = "",
    period: PeriodKind? = null,
    count: Int = 0,
    done: Int = 0,
    overdue: Boolean = false,
): AlarmContent = AlarmContent(
    alarm, title, count, done, time, daysLeft, measuredAmount, measure, unit, period, 0.0, 0, 0.0, overdue
)

/** A copy with the period's remainder, the units it takes and the daily amount set. */
fun AlarmContent.copy(
    title: String = this.title,
    time: LocalTime? = this.time,
    period: PeriodKind? = extraPeriod,
    remainder: Double = extraRemaining,
    units: Int = extraDays,
    metric: Double = daily,
    overdue: Boolean = historical,
): AlarmContent = AlarmContent.copyWith(this, title, time, period, remainder, units, metric, overdue, 0)
