package app.rallevo.dates

import java.time.LocalDate
import java.time.YearMonth

/** The last day of a month. */
fun monthEnd(month: YearMonth): LocalDate = month.atEndOfMonth()
