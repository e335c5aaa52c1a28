package app.rallevo.ui2

/** The same enum as core [app.rallevo.core.Measure], under the name some callers use. */
typealias MeasureType = app.rallevo.core.Measure
