package app.rallevo.ui2

/** The correlation picker's result: the monitor correlation of two activities' days. */
typealias Correlation = MonitorCorrelation

/** The number of days both activities have a value on, the pairs the coefficient is built from. */
val MonitorCorrelation.pairedDays: Int get() = pairs
