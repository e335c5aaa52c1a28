package app.rallevo.ui2

/** The same class as [ProgressCount], under the name the day board uses. */
typealias DayProgress = ProgressCount
