package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.AppData
import app.rallevo.core.LogEntry
import app.rallevo.core.Measure
import java.time.LocalDate

// The log tab's names (ActivityEditorScreen16) for what the other files hold under theirs.

/** The window of days from [from] to [to], both included. */
fun Period(from: LocalDate, to: LocalDate): DateWindow = DateWindow(from, to)

/** The data's index of entries by activity and goal. */
fun AppData.plan(): DataIndex = summary

/** The entries a goal counts (its own and those of the activities it links), as the index gives them. */
fun DataIndex.forActivity(activity: Activity): List<LogEntry> = entriesFor(activity)

/** The id of the activity an entry was logged on. */
val LogEntry.activityId: String get() = accountId

/** The unit text, measure and amount the entry was recorded with. */
val LogEntry.unit: String get() = recordedUnit

val LogEntry.measure: Measure get() = recordedMeasure

val LogEntry.value: Double get() = amount

/** An activity's name as lists show it. */
val Activity.name: String get() = title

val Activity.displayName: String get() = title
