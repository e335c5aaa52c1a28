package app.rallevo.ui2.view

import app.rallevo.core.Activity
import app.rallevo.core.Config
import app.rallevo.core.MeasurementSpec
import app.rallevo.core.PeriodicSpec
import app.rallevo.core.Settings
import app.rallevo.ui2.ApptItem
import app.rallevo.ui2.ApptOccurrence
import app.rallevo.ui2.CalendarMonth
import app.rallevo.ui2.DateMapper
import app.rallevo.ui2.DayAmount
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.ItemState
import app.rallevo.ui2.PeriodItem
import app.rallevo.ui2.TimedItem
import app.rallevo.ui2.ActivityPlanKt
import app.rallevo.ui2.appointmentItem
import app.rallevo.ui2.occurrencesBetween
import app.rallevo.ui2.occurrencesCovering
import app.rallevo.ui2.shiftAnchor
import app.rallevo.ui3.DateRange
import app.rallevo.ui3.HomeViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime

// The activity view's (ActivityEditorScreen9's) names for what the app holds under others; the part
// imports them, other parts read some of these names otherwise.

/** The config in force now: the latest revision's. */
fun Activity.currentConfig(): Config = config

/** How the activity's amounts are measured. */
val Config.measure: MeasurementSpec get() = measurement

/** How an entry counts toward the periodic targets. */
val Config.entry: PeriodicSpec get() = periodic

/** An entry that only marks the day (counted as days, one unit each). */
val PeriodicSpec.isToggle: Boolean get() = countDays

/** The activity's usual amount for one entry, if it has one. */
@Suppress("UNUSED_PARAMETER")
fun defaultAmount(activity: Activity, config: Config): Double? = config.periodicValue

/** The settings the context was built from. */
val DayContext.settings: Settings get() = data.settings

/** The calendar settings (the week's first day) are kept in the settings themselves. */
val Settings.calendar: Settings get() = this

val Settings.firstDayOfWeek: DayOfWeek get() = weekStart

/** The date [steps] ranges of this kind from [date]. */
fun DateRange.shift(date: LocalDate, steps: Int): LocalDate = shiftAnchor(this, date, steps)

/** Opens the date picker at [initial]; the picked date goes to [onPicked]. */
fun HomeViewModel.pickDate(initial: LocalDate, onPicked: (LocalDate) -> Unit) = pushDatePicker(initial, null, null, onPicked)

/** The appointment's occurrences that cover the day. */
fun appointmentsOn(activity: Activity, day: LocalDate): List<ApptOccurrence> = occurrencesCovering(activity, day)

/** The appointment's occurrences from [from] to [to]. */
fun appointmentsBetween(activity: Activity, from: LocalDate, to: LocalDate): List<ApptOccurrence> = occurrencesBetween(activity, from, to)

/** An occurrence is known by the day it was planned for. */
val ApptOccurrence.id: LocalDate get() = origin

val ApptOccurrence.startsAt: LocalDateTime get() = start

/** The occurrence as the day's item. */
fun appointmentRow(context: DayContext, activity: Activity, occurrence: ApptOccurrence): ApptItem = appointmentItem(context, activity, occurrence)

/** The first day of the month. */
val CalendarMonth.firstDay: LocalDate get() = window.from

/** A timed activity's item of the day: its target time, recorded time and state. */
fun timedSummary(context: DayContext, activity: Activity, day: LocalDate): TimedItem = ActivityPlanKt.buildTimedStatus(context, activity, day)

/**
 * The amount logged on the day ([DateMapper] 3), with a fixed or flexible activity's required amount,
 * tone and state of the day (its day item: open, done, missed, or rest on a day it is not due).
 */
fun dayLog(context: DayContext, activity: Activity, day: LocalDate): DayAmount {
    val log = DateMapper(context, activity, 3).invoke(day) as DayAmount
    if (!app.rallevo.ui2.PlanHelpers.isPeriodic(activity.type)) return log
    val item = ActivityPlanKt.dayItem(context, activity, day)
    return DayAmount(day, log.amount, item.required, item.tone, item.state)
}

/** The context as of [day]. */
fun DayContext.snapshot(day: LocalDate): DayContext = atDate(day)

/** A flexible activity's period that holds the day. */
fun flexibleEntry(context: DayContext, activity: Activity, day: LocalDate): PeriodItem? =
    ActivityPlanKt.buildFlexibleStatus(context, activity, day)

/** The further target periods that hold the day. */
@Suppress("UNCHECKED_CAST")
fun dayEntries(context: DayContext, activity: Activity, day: LocalDate): List<PeriodItem> =
    ActivityPlanKt.listTargetStatuses(context, activity, day) as List<PeriodItem>

/** A day's title: its full date. */
fun app.rallevo.ui2.LocalizedFormatter.formatDay(date: LocalDate): String = formatFullDate(date)
