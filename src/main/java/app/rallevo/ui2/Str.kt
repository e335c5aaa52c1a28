package app.rallevo.ui2

/** The screens' strings under the short name the save flow uses. */
typealias Str = LocalizedStrings
