package app.rallevo.ui2

/** The same class as [CompletionTotals], under the name the planner scores with. */
typealias Score = CompletionTotals
