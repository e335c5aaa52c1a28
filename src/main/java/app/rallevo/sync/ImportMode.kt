package app.rallevo.sync

/** What a picked document is imported as: a backup, a calendar (ICS) or daily values (CSV). */
enum class ImportMode { BACKUP, CALENDAR, CSV }
