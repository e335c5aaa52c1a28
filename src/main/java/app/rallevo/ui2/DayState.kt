package app.rallevo.ui2

/** The state of a day in an activity's statistics: the state of its item on that day. */
typealias DayState = ItemState
