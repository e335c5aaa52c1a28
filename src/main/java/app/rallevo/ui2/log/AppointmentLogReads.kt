package app.rallevo.ui2.log

import app.rallevo.core.Attendance
import app.rallevo.core.Mark
import app.rallevo.core.MarkStatus
import app.rallevo.ui2.ApptItem
import app.rallevo.ui2.ApptOccurrence
import java.time.LocalDate
import java.time.LocalDateTime

// An appointment's mark and occurrence as the series' log reads them (ActivityEditorScreen10
// imports them; other parts read these names otherwise).

/** The day a mark moved its occurrence to, if it did. */
val Mark.date: LocalDate? get() = movedDate

/** The outcome recorded for the occurrence. */
val Mark.outcome: MarkStatus? get() = status

/** The occurrence's changes, oldest first. */
val Mark.history: List<*> get() = appointmentHistory

/** The attendance recorded for the occurrence, if any. */
fun ApptItem.attendance(): Attendance? = attendance

/** When the slot starts. */
fun ApptOccurrence.start(): LocalDateTime = start
