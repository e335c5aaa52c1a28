package app.rallevo.core

/** An entry of the activity log. */
typealias Entry = LogEntry
