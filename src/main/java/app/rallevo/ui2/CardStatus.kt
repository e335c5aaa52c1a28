package app.rallevo.ui2

/** The same class as [DisplayRow], under the name the notification line uses. */
typealias CardStatus = DisplayRow
