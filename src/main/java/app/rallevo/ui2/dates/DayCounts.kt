package app.rallevo.ui2.dates

import java.time.LocalDate

/** Whole days from from to to; negative when to comes first. */
fun daysBetween(from: LocalDate, to: LocalDate): Int = DateUtils.daysBetween(from, to)
