package app.rallevo.ui3

/** The reports screen's tabs. */
enum class ReportTab { OVERVIEW, FOLLOWUP }
