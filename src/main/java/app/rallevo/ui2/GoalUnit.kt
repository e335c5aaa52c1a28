package app.rallevo.ui2

import app.rallevo.core.MeasurementSpec

/** The unit a goal link's amount is formatted in: a measurement's measure and unit label. */
typealias GoalUnit = MeasurementSpec

/** The measure the amount is counted in. */
fun MeasurementSpec.kind(): app.rallevo.core.Measure = measure

/** The unit label shown after the amount. */
fun MeasurementSpec.unit(): String = unit

/** Whether the unit label is blank, so that no unit is shown. */
fun MeasurementSpec.isBlank(): Boolean = unit.isBlank()
