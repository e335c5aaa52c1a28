package app.rallevo.ui2

/** One period in an activity's period history: a dated commitment whose item is the period. */
typealias PeriodEntry = Commitment
