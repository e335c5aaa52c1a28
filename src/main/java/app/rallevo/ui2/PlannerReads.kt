package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.TaskAction
import app.rallevo.core.TaskDetails
import app.rallevo.core.TaskEvent
import java.time.LocalDate

// The day planner's reads of tasks, archived activities and monitors under the names it uses.

/** The day's score and its per-activity counts. */
typealias DaySummary = DayScore

/** The last day an archived activity still counts on (its end date, or its last active day if earlier). */
fun effectiveEnd(ctx: DayContext, activity: Activity): LocalDate? = ActivityPlanKt.planEnd(ctx, activity)

/** The day a task round is planned to start. */
val TaskItem.startDate: LocalDate? get() = plannedDate

/** The last day the task was started or had a step done, if any. */
val TaskItem.lastWorkedOn: LocalDate?
    get() = activity.task.events
        .filter { it.action == TaskAction.START || it.action == TaskAction.STEP_DONE }
        .mapNotNull { it.day }
        .maxOrNull()

/** A task waiting for another is on hold. */
fun TaskDetails.isOnHold(): Boolean = waitingFor != null

/** The day an event (a reopen) takes effect. */
val TaskEvent.effectiveFrom: LocalDate? get() = day

/** The day a monitor's check is for: the end of its window. */
val MonitorItem.date: LocalDate get() = end

/** A make-up activity's measure row: its summary for the segment in force (flag as [ActivityPlanKt.buildSummary] takes it). */
fun measureItem(ctx: DayContext, activity: Activity, includeHidden: Boolean): MeasureItem =
    ActivityPlanKt.buildSummary(ctx, activity, includeHidden)

/** A monitor's check row on date. */
fun checklistItem(ctx: DayContext, activity: Activity, date: LocalDate): CheckItem =
    MonitorEvaluator.evaluateStatus(ctx, activity, date)

/** The activities the planner scores: every one the context holds, archived included. */
fun DayContext.trackedActivities(): List<Activity> = allActivities

/** Whether activities of type have periodic targets (the recurring types). */
fun tracksTargets(type: app.rallevo.core.ActivityType): Boolean = PlanHelpers.isPeriodic(type)

/** A config's periodic plan, which holds its targets. */
val app.rallevo.core.Config.targets: app.rallevo.core.PeriodicSpec get() = periodic

/** A periodic plan's targets. */
val app.rallevo.core.PeriodicSpec.items: List<app.rallevo.core.Target> get() = targets

/** The day a config is due by: its deadline. */
val app.rallevo.core.Config.dueDate: LocalDate? get() = deadline

/** An appointment row's occurrence. */
val ApptItem.occ: ApptOccurrence get() = occurrence

/** A config's appointment settings. */
val app.rallevo.core.Config.appointment: app.rallevo.core.AppointmentSpec get() = appointmentSpec

/** The last day an activity's occurrences run to: its end date or the day it was archived, whichever is first. */
fun stopDate(activity: Activity): LocalDate? = listOfNotNull(activity.endDate, activity.archivedOn).minOrNull()

/** A config's targets. */
@Suppress("UNCHECKED_CAST")
fun targetsOf(config: app.rallevo.core.Config): List<app.rallevo.core.Target> = PlanHelpers.targets(config) as List<app.rallevo.core.Target>

/** Count-only targets are combined: counted as done days, with no unit. */
val app.rallevo.core.PeriodicSpec.combined: Boolean get() = countDays

/**
 * The days a target's period spans: 1 for a day, n for n days or 7n for n weeks; months and years,
 * whose length varies, count by their longest (31 and 366 days each).
 */
fun periodLength(target: app.rallevo.core.Target): Int = when (target.period) {
    app.rallevo.core.PeriodKind.DAY -> 1
    app.rallevo.core.PeriodKind.DAYS -> target.n
    app.rallevo.core.PeriodKind.WEEK -> 7 * target.n
    app.rallevo.core.PeriodKind.MONTH -> 31 * target.n
    app.rallevo.core.PeriodKind.YEAR -> 366 * target.n
}

/** Whether anything was logged for the activity on date. */
fun hasActivityOn(ctx: DayContext, activity: Activity, date: LocalDate): Boolean = ctx.logFor(activity.id).byDate[date] != null

/** The amount the activity asks for per day under config, if it has one. */
fun dailyGoal(activity: Activity, config: app.rallevo.core.Config): Double? = ActivityPlanKt.dailyAmount(activity, config)

/** A target period's colour. */
val PeriodItem.tint: app.rallevo.core.Tone get() = tone

/** How many units a target's period spans. */
val app.rallevo.core.Target.count: Int get() = n

/** A scheduled occurrence's row. */
typealias ScheduleItem = OccurrenceItem

/** An item's score (0 to 1), the share scoring counts for it when it fell short. */
fun PlanItem.progress(): Double = score

/** A period's last day. */
val PeriodItem.to: LocalDate get() = end

/** The minutes a timed item measured, if it was logged with a time. */
val TimedItem.measured: Int? get() = actual

/** Whether the timed item's logged time met its timing rule. */
fun TimedItem.metTarget(): Boolean = isOnTime == true

/** A timed item marked absent has lapsed. */
val TimedItem.lapsed: Boolean get() = absent

/** A make-up's linked target: the period of its plan in force. */
val MakeupItem.linkedTarget: PeriodItem? get() = currentPlanPeriod

/** A plan item of a day with the log entry recorded on that day, if any. */
data class LinkedEntry(@JvmField val item: PlanItem, @JvmField val log: app.rallevo.core.LogEntry?)

/**
 * The activity's items from from to to, each with its day's log: the day item on each day it is
 * scheduled or logged, and the target periods that hold the day.
 */
fun linkedEntries(ctx: DayContext, activity: Activity, from: LocalDate, to: LocalDate): List<LinkedEntry> {
    val logs = ctx.logFor(activity.id).byDate
    val entries = ArrayList<LinkedEntry>()
    var day = from
    while (day <= to) {
        val log = logs[day] as app.rallevo.core.LogEntry?
        if (ActivityPlanKt.isScheduledOn(activity, day) || log != null) {
            ActivityPlanKt.dayItem(ctx, activity, day)?.let { entries.add(LinkedEntry(it, log)) }
        }
        for (period in targetItems(ctx.atDate(day), activity, day)) {
            entries.add(LinkedEntry(period, log))
        }
        day = day.plusDays(1)
    }
    return entries
}

/** An appointment row has ended once its time is past (awaiting attendance, or resting when untracked) or its attendance is recorded. */
fun ApptItem.isEnded(): Boolean =
    status == ItemState.AWAITING || status == ItemState.REST || status == ItemState.DONE || status == ItemState.MISSED

/** How a schedule repeats. */
typealias Recurrence = app.rallevo.core.Freq

/** How a schedule repeats (its frequency). */
val app.rallevo.core.Schedule.recurrence: Recurrence get() = frequency

/** The minutes an appointment's timing reaches before its start. */
val app.rallevo.core.TimingSpec.fromMinute: Int get() = earlyMarginMin

/** The minutes an appointment's timing reaches after its end. */
val app.rallevo.core.TimingSpec.toMinute: Int get() = lateMarginMin

/** A config's alerts: its reminder. */
val app.rallevo.core.Config.alerts: app.rallevo.core.Reminder get() = reminder

/** A reminder's extra alerts (the lead minutes of each). */
val app.rallevo.core.Reminder.entries: List<*> get() = additionalLeadMinutes

/** Whether schedule falls on day, counted from start ([ActivityViews.occursOn]). */
fun scheduleHits(schedule: app.rallevo.core.Schedule, day: LocalDate, start: LocalDate, beforeStart: Boolean): Boolean =
    ActivityViews.occursOn(schedule, day, start, beforeStart)

/** A make-up: an obligation with the amount done toward it. */
typealias MakeUp = ObligationState

/** The make-up of obligation from the source's entries under config ([ActivityPlanKt.obligationState]). */
fun makeUpOf(ctx: DayContext, source: Activity, obligation: app.rallevo.core.Obligation, config: app.rallevo.core.Config, entries: List<*>): MakeUp =
    ActivityPlanKt.obligationState(ctx, source, obligation, config, entries)

/** The obligation a make-up settles. */
val ObligationState.entry: app.rallevo.core.Obligation get() = obligation

/** Whether the make-up is done. */
fun ObligationState.isComplete(): Boolean = isDone

/** The amount an obligation asks for. */
val app.rallevo.core.Obligation.amount: Double get() = required

/** A row's section kind. */
typealias RowKind = DashboardSection

/** A row's section. */
val DayRow.kind: DashboardSection get() = section

/** Whether the row is due on its day (counts toward it). */
val DayRow.due: Boolean get() = expected

/** An appointment's rows over a range, in occurrence order. */
data class AppointmentSchedule(@JvmField val items: List<ApptItem>)

/** The day an occurrence stood on before the change. */
val app.rallevo.core.AppointmentChange.date: LocalDate? get() = previousDate
