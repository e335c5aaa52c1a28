package app.rallevo.ui2

/** The same class as [DayContext], under the name some callers use. */
typealias ActivityContext = DayContext
