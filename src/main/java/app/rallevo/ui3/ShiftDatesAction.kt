package app.rallevo.ui3

/** The log's "Shift dates" pill: [ActionLambda]'s kind 1 (pick a new first date for the selected entries). */
typealias ShiftDatesAction = ActionLambda
