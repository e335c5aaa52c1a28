package app.rallevo.core

import planner.Language

object EntryLabels {
    /** What an entry records, in language: see ScheduleUtilsKt.describeEntry. */
    @JvmStatic
    fun label(entry: LogEntry, language: Language): String? = ScheduleUtilsKt.describeEntry(entry, language)
}
