package app.rallevo.ui2

/** The same enum as [PhaseKind], under the name the card formatter uses. */
typealias PeriodPhase = PhaseKind
