package app.rallevo.ui3

/** The main screen's tabs. */
enum class AgendaTab { HOME, AGENDA, CATEGORIES, REPORTS }
