@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.foundation.text.selection.MouseSelectionObserver in PlannerKt's copied mouse selection (a text field's, whose manager is b and whose updateMouseSelection is B in app.rallevo.ui2's selection names).
package A

internal typealias G_2 = androidx.compose.foundation.text.selection.MouseSelectionObserver
