package calendar

import android.content.Context
import app.rallevo.periods.Descriptors

object CalendarSettings {
    /**
     * Whether Health Connect serves this app its whole history (the history read permission), which
     * lets a lookback window reach back past the last 30 days; the contributing-apps scan reads it
     * under this name.
     */
    @JvmStatic
    fun firstDayOfWeek(context: Context): Boolean = Descriptors.hasHistoryAccess(context)
}
