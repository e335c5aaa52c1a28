package app.rallevo.ui3

/** The host of the screens (stacks, messages, actions) is the view model. */
typealias UiHost = HomeViewModel
