package app.rallevo.ui2

/** The unit a goal link's amount is formatted in: a measurement's measure and unit label. */
typealias GoalUnit = app.rallevo.core.MeasurementSpec
