package app.rallevo.ui3

/** The About page as an entry of the tab stack. */
object AboutScreen : Route
