@file:JvmName("Times")

package util

import app.rallevo.ui2.dates.DateUtils
import java.time.LocalTime

/** The time of day a minute count stands for ([DateUtils.timeOfMinutes]). */
fun minutesToTime(minutes: Int): LocalTime = DateUtils.timeOfMinutes(minutes)
