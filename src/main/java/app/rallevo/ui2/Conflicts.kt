package app.rallevo.ui2

import app.rallevo.core.Activity

/** The other appointments that overlap an appointment's occurrence, as the appointment panel lists them. */
object Conflicts {
    @JvmStatic
    fun find(ctx: DayContext, activity: Activity, occurrence: ApptOccurrence): List<AppointmentItem> = conflictsFor(ctx, activity, occurrence)
}
