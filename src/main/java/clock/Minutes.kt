package clock

import java.time.LocalTime

object Minutes {
    /** The time of a minute of the day; minutes past midnight wrap into the next day's clock. */
    @JvmStatic
    fun toTime(minutes: Int): LocalTime = Math.floorMod(minutes, 24 * 60).let { LocalTime.of(it / 60, it % 60) }
}
