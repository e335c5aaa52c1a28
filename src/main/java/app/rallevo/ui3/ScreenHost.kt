package app.rallevo.ui3

/** The screens' host under the name some of them use for it. */
typealias ScreenHost = HomeViewModel
