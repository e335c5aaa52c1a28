package app.rallevo.ui2

/** What changed an appointment's mark, under the name the planner's change record uses. */
typealias ChangeSource = app.rallevo.core.AppointmentAction
