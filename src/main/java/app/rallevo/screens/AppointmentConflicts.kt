package app.rallevo.screens

import app.rallevo.core.Activity
import app.rallevo.ui2.ActivityContext
import app.rallevo.ui2.conflictsFor
import java.time.LocalDate

/** The editor's appointment conflict search as ActivityEditActions calls it ([conflictsFor]). */
object AppointmentConflicts {
    @JvmStatic
    fun find(ctx: ActivityContext, activity: Activity, from: LocalDate): ArrayList<Activity> = ArrayList(conflictsFor(ctx, activity, from))
}
