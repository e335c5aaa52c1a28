package app.rallevo.ui3

/** A screen that opens over the tabs: it stands on the view model's tab stack until Back closes it. */
interface Route
