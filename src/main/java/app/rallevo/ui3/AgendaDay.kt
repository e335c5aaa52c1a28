package app.rallevo.ui3

import java.time.LocalDate

/** The sheet of one day's agenda on [date]; [id] names the activity it was opened from, if any. */
data class AgendaDay(val id: String?, val date: LocalDate) : EmptyMarker
