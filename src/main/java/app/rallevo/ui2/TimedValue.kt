package app.rallevo.ui2

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * An [Alarm] as the alarm planner builds it, with the alarm's defaults: no activity, no date, no
 * extra and no project.
 */
fun TimedValue(
    key: String,
    at: LocalDateTime,
    kind: AlarmKind,
    aid: String? = null,
    date: LocalDate? = null,
    extra: String = "",
    projectId: String? = null,
): Alarm = Alarm(key, at, kind, aid, date, extra, projectId)
