package app.rallevo.ui3

import app.rallevo.core.AppData
import app.rallevo.ui2.HealthOrigin

/** The status message as StatusClearTask waits it out. */
typealias StatusClear = SnackbarEvent

/** An app that wrote records of a health source, as the contributing-apps list shows it. */
typealias ContributingApp = HealthOrigin

/** A backup loaded by key is offered for restoring, as a picked backup file is. */
fun HomeViewModel.applyLoaded(loaded: AppData?) = restoreBackup(loaded)

/** The latest log entries of the allowed activities in the day's data. */
@Suppress("UNCHECKED_CAST")
suspend fun RecentEntriesQuery(snapshot: app.rallevo.ui2.DayContext, allowed: Set<String>): List<app.rallevo.core.LogEntry> =
    kotlinx.coroutines.coroutineScope { (RecentEntriesQuery(snapshot, allowed, null) as suspend (kotlinx.coroutines.CoroutineScope) -> Any?)(this) as List<app.rallevo.core.LogEntry> }
