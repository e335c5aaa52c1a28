package app.rallevo.ui3

import app.rallevo.core.Measure
import app.rallevo.core.MeasurementSpec
import app.rallevo.ui2.MonitorCorrelation

// The values the panel renderer reads under other names than their classes give them.

/** The number of days both activities have a value on, the pairs the coefficient is built from. */
val MonitorCorrelation.pairedDays: Int get() = pairs

/** A goal unit's measure: what its amounts are counted in. */
fun MeasurementSpec.kind(): Measure = measure

/** A goal unit's label, shown after its amounts. */
fun MeasurementSpec.unit(): String = unit

/** Whether a goal unit has no label to show. */
fun MeasurementSpec.isBlank(): Boolean = unit.isBlank()

/** A day's amount as the statistics panels read it. */
val app.rallevo.ui2.DayAmount.value: Double get() = amount

/** The weekday chart's values: each weekday with its rate, null where it had no day to count. */
@Suppress("UNCHECKED_CAST")
val app.rallevo.ui2.ActivityStats.weekdayValues: List<Pair<java.time.DayOfWeek, Double?>>
    get() = weekdayRates as List<Pair<java.time.DayOfWeek, Double?>>
