package app.rallevo.ui2

object DayRowSupport {
    @JvmStatic
    fun describeRow(row: DayRow, formatter: LocalizedFormatter): String = app.rallevo.ui2.describeRow(row, formatter)

    /** The latest of the shown day, the row's action date and the activity's start: the day a row's actions apply to. */
    @JvmStatic
    fun pickDate(shown: java.time.LocalDate, actionDate: java.time.LocalDate, start: java.time.LocalDate?): Any =
        maxOf(shown, actionDate, start ?: shown)
}
