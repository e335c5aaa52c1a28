package calendar

import android.content.Context
import java.time.DayOfWeek
import java.time.temporal.WeekFields

object CalendarSettings {
    /** The first day of the week in the device's locale. */
    @JvmStatic
    fun firstDayOfWeek(context: Context): DayOfWeek = WeekFields.of(context.resources.configuration.locales[0]).firstDayOfWeek
}
