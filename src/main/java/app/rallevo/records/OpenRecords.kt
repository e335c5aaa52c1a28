package app.rallevo.records

/**
 * The signal that MainActivity's event channel carries: an automatic (all-day) binding asks the
 * visible activity to run its foreground sync (MainActivity.runForegroundSync), as BackupTask does.
 */
val OpenRecords: Unit = Unit
