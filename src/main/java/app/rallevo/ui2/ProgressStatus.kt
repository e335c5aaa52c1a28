package app.rallevo.ui2

/** How a config's progress is measured (DONE, a count, an amount …): its [app.rallevo.core.Measure], under the name the period check compares it by. */
typealias ProgressStatus = app.rallevo.core.Measure
