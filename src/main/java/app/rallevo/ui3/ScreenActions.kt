package app.rallevo.ui3

/** The screen's action host under the name the panel renderer and its actions use. */
typealias ScreenActions = HomeViewModel
