package app.rallevo.ui3

/** The activity detail screen's tabs. */
enum class DetailTab { OVERVIEW, STATS }
