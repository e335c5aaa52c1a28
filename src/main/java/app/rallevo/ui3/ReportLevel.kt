package app.rallevo.ui3

/** What a report covers; the tab labels follow this order. */
enum class ReportLevel { GENERAL, CATEGORY, ACTIVITY }
