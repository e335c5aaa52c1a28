package app.rallevo.ui2

import app.rallevo.core.AppData
import app.rallevo.core.DurationSession
import app.rallevo.core.LogEntry
import app.rallevo.ui3.HomeViewModel
import java.time.LocalDate

// The names the log sheet (ActivityEditorScreen15) reads the data by: a snapshot of the data at
// one moment is the DayContext, the store's kept draft is the view model's last entry map, a
// duration session and a log entry under the sheet's field names.

typealias AppSnapshot = DayContext

/** The snapshot as it stands on date ([DayContext.atDate]: at that day's end when it is past). */
fun DayContext.onDate(date: LocalDate): DayContext = atDate(date)

/** Minutes since midnight of the snapshot's moment. */
val DayContext.nowMinutes: Int get() = minuteOfDay

/** The open log sheet's field values, kept so the sheet can be restored. */
var HomeViewModel.savedLogDraft: Map<String, String>?
    get() = lastEntryMap
    set(value) {
        lastEntryMap = value
    }

/** The data's log entries by their id. */
val List<LogEntry>.entries: Lazy<Map<String, LogEntry>> get() = lazy { associateBy { it.entryId } }

@Suppress("UNCHECKED_CAST")
val AppData.sessions: List<DurationSession> get() = durationSessions as List<DurationSession>

val DurationSession.activityId: String get() = aid
val DurationSession.date: LocalDate get() = day
/** The session's result in minutes; null while it still runs. */
val DurationSession.minutes: Double? get() = stoppedMinutes
/** When the session started, in epoch milliseconds. */
val DurationSession.startedAt: Long get() = started

/** The obligation a make-up entry settles. */
val LogEntry.ob: String? get() = observation
/** The day the timed work really ended on, relative to the entry's date (-1, 0, +1). */
val LogEntry.offset: Int get() = actualDayOffset
/** The entry's time of day in minutes, when one was given. */
val LogEntry.entryTime: Int? get() = entryTimeMinutes
