package app.rallevo.ui2

/** The same class as [PhaseKind], under the name some callers use. */
typealias PeriodState = PhaseKind
