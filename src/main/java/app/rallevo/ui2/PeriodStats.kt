package app.rallevo.ui2

/** The summary line of a period history. */
object PeriodStats {
    /** [hit] of the [total] decided periods met their requirement. */
    class Summary(@JvmField val hit: Int, @JvmField val total: Int)

    /** Periods still running (complete is null) are left out of both counts. */
    @JvmStatic
    fun summarizePeriods(entries: List<Commitment>): Summary =
        Summary(entries.count { it.complete == true }, entries.count { it.complete != null })
}
