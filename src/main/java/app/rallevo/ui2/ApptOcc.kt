package app.rallevo.ui2

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/** The same class as [ApptOccurrence], under the name the planner uses, with its members' names there. */
typealias ApptOcc = ApptOccurrence

val ApptOcc.original: LocalDate get() = origin

val ApptOcc.day: LocalDate get() = planDate

val ApptOcc.time: LocalTime? get() = planTime

val ApptOcc.durationMinutes: Int get() = durationMin

fun ApptOcc.startMillis(): Long = startMillis

fun ApptOcc.endMillis(): Long = endMillis

fun ApptOcc.end(): LocalDateTime = endDateTime

fun ApptOcc.covers(day: LocalDate): Boolean = overlapsDay(day)
