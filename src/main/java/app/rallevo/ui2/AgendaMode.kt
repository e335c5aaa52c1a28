package app.rallevo.ui2

/** How many days the agenda shows. */
enum class AgendaMode { DAY, WEEK, MONTH }
