package app.rallevo.support

import app.rallevo.core.Activity
import app.rallevo.core.AppointmentPlan
import app.rallevo.core.Config
import app.rallevo.ui2.ApptItem
import app.rallevo.ui2.ApptOccurrence
import app.rallevo.ui2.CumulativeSeries
import app.rallevo.ui2.DataIndex
import app.rallevo.ui2.DayBoard
import app.rallevo.ui2.DayRow
import app.rallevo.ui2.DayScore
import app.rallevo.ui2.CompletionTotals
import app.rallevo.ui2.MonitorItem
import app.rallevo.ui2.OccurrenceItem
import app.rallevo.ui2.covers
import java.time.LocalDate

// The day board's and calendar day's reads under the names the schedule support uses.

/** The activity's logged series for the config (the index's evaluate). */
fun DataIndex.progressFor(activity: Activity, config: Config): CumulativeSeries = evaluate(activity, config)

/** Whether anything was logged from from to to (inclusive). */
fun CumulativeSeries.isMet(from: LocalDate, to: LocalDate): Boolean = hasEntries(from, to)

/** The amount logged from from to to (inclusive). */
fun CumulativeSeries.valueBetween(from: LocalDate, to: LocalDate): Double = sumBetween(from, to)

/** The categories (projects) by id; an alert key "project:id:…" names one. */
@Suppress("UNCHECKED_CAST")
val DataIndex.projects: Map<String, Any?> get() = categoriesById as Map<String, Any?>

/** The board's rows. */
val DayBoard.entries: List<DayRow> get() = rows

/** Whether the occurrence covers day. */
fun ApptOccurrence.occursOn(day: LocalDate): Boolean = covers(day)

/** A tracked appointment counts toward its day. */
val ApptItem.isFlagged: Boolean get() = isTracked

/** A tracked appointment with no attendance mark yet asks to be confirmed. */
val ApptItem.needsConfirmation: Boolean get() = isTracked && mark == null

/** The minutes an appointment blocks before its start. */
val AppointmentPlan.beforeMinutes: Int get() = leadMinutes

/** The minutes an appointment blocks after its end. */
val AppointmentPlan.afterMinutes: Int get() = followMinutes

/** An appointment that checks for conflicts holds its time busy. */
val AppointmentPlan.blocking: Boolean get() = checkConflicts

/** The day a monitor's reading is for: the end of its window. */
val MonitorItem.date: LocalDate get() = end

/** The amount an occurrence asks for on its day. */
val OccurrenceItem.amount: Double get() = required

/** A task's priority as its rank (LOW 0 … URGENT 3); other activities are NORMAL. */
val Activity.priority: Int get() = task?.priority?.ordinal ?: 1

/** The date a goal or make-up must be reached by. */
val Config.targetDate: LocalDate? get() = deadline

/** A flexible activity's day allocation: the day share, scored. */
val DayScore.quota: CompletionTotals get() = summary

/** How many shares a score counts. */
val CompletionTotals.amount: Int get() = total

/** A timed item marked absent is settled without an entry. */
val app.rallevo.ui2.TimedItem.resolved: Boolean get() = absent

/** A make-up's rest-day margin (negative when the plan is short), if it has one. */
val app.rallevo.ui2.MakeupItem.remaining: Int? get() = restMarginDays

/** A monitor rule is in use once it differs from the default rule. */
val app.rallevo.core.MonitorRule.enabled: Boolean get() = this != app.rallevo.core.MonitorRule()

/** The activities not archived. */
val app.rallevo.ui2.DayContext.visibleActivities: List<Activity> get() = activities()

/** A goal's milestones (its plan's). */
val app.rallevo.core.GoalSpec.milestones: app.rallevo.core.GoalPlan get() = plan

/** A goal plan's milestones. */
@Suppress("UNCHECKED_CAST")
val app.rallevo.core.GoalPlan.items: List<app.rallevo.core.GoalMilestone> get() = milestones as List<app.rallevo.core.GoalMilestone>

/** A milestone's day. */
val app.rallevo.core.GoalMilestone.date: LocalDate? get() = due

/** The day a make-up's plan starts, if it is planned. */
val app.rallevo.ui2.MakeupItem.scheduledDate: LocalDate? get() = planStart

/**
 * The timing without an appointment's anchor: the margins around its start, the only timing the
 * editor sets for an appointment (the mode and every other field kept); anchor can only be null.
 */
fun app.rallevo.core.TimingSpec.copy(anchor: Nothing?): app.rallevo.core.TimingSpec =
    app.rallevo.core.TimingSpec.copyWith(this, anchor ?: timeMode, 1)

/** The items a period still has to do, under the name the year report sums. */
val app.rallevo.ui2.CalendarSummary.count: Int get() = pending

/** The day's overdue rows on its board, those carried in from earlier days included. */
val app.rallevo.ui2.CalendarDay.overdue: List<DayRow> get() = view.board.rows.filter { it.overdue }

/** How a config's progress is measured. */
val Config.progress: app.rallevo.core.MeasurementSpec get() = measurement

/** The measure a config's progress is counted in. */
val app.rallevo.core.MeasurementSpec.status: app.rallevo.core.Measure get() = kind
