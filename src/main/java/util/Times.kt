@file:JvmName("Times")

package util

import app.rallevo.ui2.dates.DateUtils
import app.rallevo.time.TimeValues
import java.time.LocalTime

/** The time of day a minute count stands for ([DateUtils.timeOfMinutes]). */
fun minutesToTime(minutes: Int): LocalTime = DateUtils.timeOfMinutes(minutes)

/** A time of day as the amount a timed activity logs: minutes since midnight ([TimeValues.toAmount]). */
fun timeToMinutes(time: LocalTime): Double = TimeValues.toAmount(time)
