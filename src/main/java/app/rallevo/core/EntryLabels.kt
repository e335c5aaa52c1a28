package app.rallevo.core


object EntryLabels {
    /** What an entry records, in language: see ScheduleUtilsKt.describeEntry. */
    @JvmStatic
    fun label(entry: LogEntry, language: Lang): String? = ScheduleUtilsKt.describeEntry(entry, language)
}
