package app.rallevo.ui2

/** The period picked in the period history, held in composition state (null when none). */
typealias PeriodSelection = androidx.compose.runtime.MutableState<Any?>
