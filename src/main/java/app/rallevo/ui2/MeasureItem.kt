package app.rallevo.ui2

// The planner's row kinds under the names its readers use: a make-up activity's row is its
// measure row (the planner builds it for type MAKEUP), a monitor's row its check row.
typealias MeasureItem = MakeupItem
typealias MeasuredItem = MakeupItem
typealias CheckItem = MonitorItem
