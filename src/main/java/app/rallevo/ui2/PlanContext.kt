package app.rallevo.ui2

/** The same class as [DayContext], under the name the schedule support uses. */
typealias PlanContext = DayContext
