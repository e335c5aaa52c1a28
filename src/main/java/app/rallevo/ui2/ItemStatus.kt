package app.rallevo.ui2

/** The same class as [ItemState], under the name some callers use. */
typealias ItemStatus = ItemState
