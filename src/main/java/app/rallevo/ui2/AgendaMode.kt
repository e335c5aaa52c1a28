package app.rallevo.ui2

import java.time.LocalDate

/** How many days the agenda shows. */
enum class AgendaMode {
    DAY, WEEK, MONTH;

    /** The date [steps] days, weeks or months from [date], by this mode. */
    fun shift(steps: Long, date: LocalDate): LocalDate = when (this) {
        DAY -> date.plusDays(steps)
        WEEK -> date.plusWeeks(steps)
        MONTH -> date.plusMonths(steps)
    }
}
