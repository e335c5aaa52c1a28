package app.rallevo.ui2

/** A row's fallback line: the time it is scheduled at, else the day it acts on. */
fun getSummaryTitle(row: DayRow, fmt: LocalizedFormatter): String =
    row.scheduledAt?.let { fmt.formatDate(it.toLocalDate()) + " " + LocalizedFormatter.formatTime(it.toLocalTime()) }
        ?: fmt.formatDate(row.actionDate)
