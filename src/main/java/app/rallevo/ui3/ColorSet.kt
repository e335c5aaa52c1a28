package app.rallevo.ui3

/** The colours of one tone as a period detail draws them (its accent). */
typealias ColorSet = ToneColors
