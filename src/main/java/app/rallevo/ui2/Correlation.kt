package app.rallevo.ui2

/** The correlation picker's result: the monitor correlation of two activities' days. */
typealias Correlation = MonitorCorrelation

