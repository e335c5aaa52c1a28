package app.rallevo.support

import app.rallevo.core.DayPreferences
import app.rallevo.ui2.CalendarMonth
import app.rallevo.ui2.DateWindow

/** The month's window under the name the year report reads. */
val CalendarMonth.range: DateWindow get() = window

/** Whether the day shows its optional (logged) habits. */
val DayPreferences.showOptional: Boolean get() = loggedHabits

/** Whether the day shows its completed habits. */
val DayPreferences.showCompleted: Boolean get() = completedHabits

/** Whether the day shows its resting habits. */
val DayPreferences.showRest: Boolean get() = restHabits

/** A time block's start in epoch milliseconds. */
val app.rallevo.ui2.DaySlot.startMillis: Long get() = startEpoch

/** A time block's end in epoch milliseconds. */
val app.rallevo.ui2.DaySlot.endMillis: Long get() = endEpoch

/** An entry's time block under the name the workload reads. */
val app.rallevo.ui2.DayRow.block: app.rallevo.ui2.DaySlot? get() = slot

/** An occurrence's end time. */
val app.rallevo.ui2.ApptOccurrence.end: java.time.LocalDateTime get() = endDateTime

/** An occurrence's start in epoch milliseconds. */
val app.rallevo.ui2.ApptOccurrence.startMillis: Long get() = epoch

/** The alerts already posted, by alert key (the epoch milliseconds they fired at). */
@Suppress("UNCHECKED_CAST")
val app.rallevo.core.AppData.notified: Map<String, Number> get() = fired as Map<String, Number>

/** The alerts put off, by alert key (the epoch milliseconds they are put off to). */
@Suppress("UNCHECKED_CAST")
val app.rallevo.core.AppData.dismissed: Map<String, Number> get() = snoozed as Map<String, Number>

/** The flexible activities' own day modes, by activity id. */
@Suppress("UNCHECKED_CAST")
val app.rallevo.core.DisplayPreferences.modes: Map<String, app.rallevo.core.FlexibleDayMode> get() = flexibleOverrides as Map<String, app.rallevo.core.FlexibleDayMode>

/** The day mode of flexible activities without their own. */
val app.rallevo.core.DisplayPreferences.defaultMode: app.rallevo.core.FlexibleDayMode get() = allocationMode

/** An important activity is kept on the day even when nothing is due. */
val app.rallevo.core.Activity.pinned: Boolean get() = important

/** A task event's time in epoch milliseconds. */
val app.rallevo.core.TaskEvent.time: Long get() = atMillis

/** The log entry a completion event wrote. */
val app.rallevo.core.TaskEvent.logId: String? get() = completionId

/** The day a task event counts for. */
val app.rallevo.core.TaskEvent.date: java.time.LocalDate get() = day

/** What a task event did. */
val app.rallevo.core.TaskEvent.kind: app.rallevo.core.TaskAction get() = action

/** A task item's config under the name the day board reads. */
val app.rallevo.ui2.TaskItem.config: app.rallevo.core.Config get() = cfg

/** Whether the monitor's reading breaks its bounds. */
val app.rallevo.ui2.MonitorItem.breached: Boolean get() = breach

/** A timed item's window of the day: its timing rule. */
val app.rallevo.ui2.TimedItem.window: app.rallevo.ui2.TimingRule get() = rule

/** The activity whose plan a period belongs to. */
val app.rallevo.ui2.PeriodItem.plan: app.rallevo.core.Activity get() = activity

/** Where a period stands (open, ended or still to come). */
val app.rallevo.ui2.PeriodItem.periodState: app.rallevo.ui2.PhaseKind get() = phase

/** Where a timed item's day stands. */
val app.rallevo.ui2.TimedItem.periodState: app.rallevo.ui2.PhaseKind get() = phase

/** Where an occurrence's day stands. */
val app.rallevo.ui2.OccurrenceItem.periodState: app.rallevo.ui2.PhaseKind get() = phase

/** A period's colour on the board. */
val app.rallevo.ui2.PeriodItem.color: app.rallevo.core.Tone get() = tone

/** A period's first day. */
val app.rallevo.ui2.PeriodItem.firstDate: java.time.LocalDate get() = start

/** A period's last day. */
val app.rallevo.ui2.PeriodItem.lastDate: java.time.LocalDate get() = end

/** The days left in a period. */
val app.rallevo.ui2.PeriodItem.remaining: Int get() = daysLeft

/** The make-up plan's current period. */
val app.rallevo.ui2.MakeupItem.period: app.rallevo.ui2.PeriodItem? get() = currentPlanPeriod

/** The goal's rest margin (negative when the plan is short), if it has one. */
val app.rallevo.ui2.GoalItem.remaining: Int? get() = restDays

/** The log entry a timed item's day has. */
val app.rallevo.ui2.TimedItem.entry: app.rallevo.core.LogEntry? get() = log

/** Whether a task item is done. */
val app.rallevo.ui2.TaskItem.isFinished: Boolean get() = isDone

/** The entry's time of the day, if it has one. */
val app.rallevo.ui2.DayRow.time: java.time.LocalDateTime? get() = scheduledAt

/** Whether the entry asks for an action on its day. */
val app.rallevo.ui2.DayRow.needsAction: Boolean get() = actionable

/** Whether the entry's day is already settled (recorded). */
val app.rallevo.ui2.DayRow.resolved: Boolean get() = recorded

/** Whether the entry counts toward the day's progress. */
val app.rallevo.ui2.DayRow.counted: Boolean get() = expected

/** The entry's urgency rank within its section. */
val app.rallevo.ui2.DayRow.rank: Int get() = urgentRank

/** Whether the timed item was on time; null before it is known. */
val app.rallevo.ui2.TimedItem.onTrack: Boolean? get() = isOnTime

/** The spare days on day in the activity's main period (negative when behind), if it has them then. */
fun app.rallevo.ui2.ActivityRules.remainingOn(ctx: app.rallevo.ui2.DayContext, activity: app.rallevo.core.Activity, day: java.time.LocalDate): Int? =
    app.rallevo.ui2.ActivityPlanKt.mainPeriod(ctx, activity, day)?.spare

// A task's window: it starts on the planned date, the second date of its TaskSpec (the one a reschedule
// moves), at the spec's time, and ends at its deadline, the first date, at the config's time; the
// spec's count is its minutes.

/** The day a task's window starts (its planned date). */
val app.rallevo.core.Config.startDate: java.time.LocalDate? get() = taskDeadline

/** The time a task's window starts on its start day. */
val app.rallevo.core.Config.startTime: java.time.LocalTime? get() = taskTime

/** The day a task's window ends (its deadline). */
val app.rallevo.core.Config.endDate: java.time.LocalDate? get() = taskStartDate

/** The time a task's window ends on its end day. */
val app.rallevo.core.Config.endTime: java.time.LocalTime? get() = time

/** The minutes a task takes. */
val app.rallevo.core.Config.timeCount: Int? get() = taskCount

/** Whether the task rolls on past its end (a late plan). */
val app.rallevo.core.TaskSpec.rolling: Boolean get() = latePlan

/** The length unit of a target's period. */
val app.rallevo.core.Target.unit: app.rallevo.core.PeriodKind get() = period

/** How many units a target's period spans (DAYS counts its days). */
val app.rallevo.core.Target.count: Int get() = n

/** Whether the periodic plan is strict: its targets are mandatory. */
val app.rallevo.core.PeriodicSpec.strict: Boolean get() = mandatory
