package app.rallevo.ui3

/** The panels' sort orders, chosen by kind (kind 6 orders periods by their start): [SortComparator]. */
internal typealias ItemComparator = SortComparator
