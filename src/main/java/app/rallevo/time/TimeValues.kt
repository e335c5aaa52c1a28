package app.rallevo.time

import java.time.LocalTime

object TimeValues {
    /** A time of day as the amount a time measure records: minutes since midnight. */
    @JvmStatic
    fun toAmount(time: LocalTime): Double = (time.hour * 60 + time.minute).toDouble()
}
