package app.rallevo.core

/** A log entry, under the name the activity view and the stats code import it by. */
typealias Entry = LogEntry
