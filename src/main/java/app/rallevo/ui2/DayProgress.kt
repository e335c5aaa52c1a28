package app.rallevo.ui2

/** The day board's progress (done of counted rows) is its [DayCoverage], under the name the board builds it by. */
typealias DayProgress = DayCoverage
