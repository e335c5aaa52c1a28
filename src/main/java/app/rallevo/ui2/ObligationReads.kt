package app.rallevo.ui2

import app.rallevo.core.LogEntry
import app.rallevo.core.Obligation
import app.rallevo.core.Schedule

/** The period identity of the source's target period ([planning.obligationKey]). */
val Obligation.key: String? get() = sourcePeriod

/** The obligation an entry was logged for: its observation holds the obligation's id. */
val LogEntry.obligationId: String? get() = observation

/** A schedule limited to no occurrence at all gives no dates. */
val Schedule.disabled: Boolean get() = count.let { it != null && it <= 0 }

/** The same read on an entry of DayContext's untyped entry lists ([DayContext.entriesFor]). */
@get:JvmName("obligationIdOf")
val Any?.obligationId: String? get() = (this as? LogEntry)?.observation
