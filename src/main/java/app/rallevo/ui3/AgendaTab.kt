package app.rallevo.ui3

/** The main screen's tabs; the home box switches over five ordinals, the fifth being the settings. */
enum class AgendaTab { HOME, AGENDA, CATEGORIES, REPORTS, SETTINGS }
