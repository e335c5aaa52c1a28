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
val app.rallevo.core.TaskEvent.date: java.time.LocalDate? get() = day

/** What a task event did. */
val app.rallevo.core.TaskEvent.kind: app.rallevo.core.TaskAction get() = action

/** A task item's config under the name the day board reads. */
val app.rallevo.ui2.TaskItem.config: app.rallevo.core.Config get() = cfg

/** Whether the monitor's reading breaks its bounds. */
val app.rallevo.ui2.MonitorItem.breached: Boolean get() = breach
