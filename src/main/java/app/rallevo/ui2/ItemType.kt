package app.rallevo.ui2

/** The same class as [AlarmKind], under the name some callers use. */
typealias ItemType = AlarmKind
