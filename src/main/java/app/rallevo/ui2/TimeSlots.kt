package app.rallevo.ui2

/** An appointment's time on a day: its occurrence. */
typealias TimeSlot = ApptOccurrence

/** The minute of the day the slot starts. */
val ApptOccurrence.startMinute: Int get() = start.toLocalTime().toSecondOfDay() / 60

/** The minute the slot ends, counted from the start of its first day. */
val ApptOccurrence.endMinute: Int get() = startMinute + durationMinutes

/** The strings of the formatter's language. */
val LocalizedFormatter.strings: LocalizedStrings get() = labels

/** A duration given in whole minutes, as [LocalizedFormatter.formatDurationHours] writes it. */
fun LocalizedFormatter.formatDurationHours(minutes: Int): String = formatDurationHours(minutes.toDouble())

/** Whether the slot lasts the whole day (it has no time). */
val ApptOccurrence.allDay: Boolean get() = isAllDay
