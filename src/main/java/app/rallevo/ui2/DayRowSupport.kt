package app.rallevo.ui2

object DayRowSupport {
    @JvmStatic
    fun describeRow(row: DayRow, formatter: LocalizedFormatter): String = app.rallevo.ui2.describeRow(row, formatter)
}
