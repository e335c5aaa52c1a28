package app.rallevo.ui2

/** The kind of an amount (done, quantity, count, time, duration): the measure it is counted in. */
typealias AmountKind = app.rallevo.core.Measure
