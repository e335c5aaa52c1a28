package screen

import java.time.LocalDate

/** One row of the log sheet's impact list: a period's days, what it held and asked for before the command and after. */
data class ImpactRow(
    val label: String,
    val start: LocalDate,
    val end: LocalDate,
    val before: Double,
    val after: Double,
    val targetBefore: Double,
    val targetAfter: Double,
)
