package app.rallevo.support

import app.rallevo.core.DayPreferences
import app.rallevo.ui2.CalendarMonth
import app.rallevo.ui2.DateWindow

/** The month's window under the name the year report reads. */
val CalendarMonth.range: DateWindow get() = window

/** Whether the day shows its optional (logged) habits. */
val DayPreferences.showOptional: Boolean get() = loggedHabits

/** Whether the day shows its completed habits. */
val DayPreferences.showCompleted: Boolean get() = completedHabits

/** Whether the day shows its resting habits. */
val DayPreferences.showRest: Boolean get() = restHabits
