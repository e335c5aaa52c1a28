package app.rallevo.android

import app.rallevo.core.Activity
import app.rallevo.core.SnapshotStore
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.ActivityViews
import app.rallevo.ui3.LogRecord
import java.time.LocalDate

// Names that MainActivity reads on the app, the day's context and a log sheet entry.

/** The app's snapshot store (the database file behind its store). */
val AgendaApp.data: SnapshotStore get() = controller.storage

/** The activity with the id, or null. */
fun DayContext.account(id: String): Activity? = activity(id)

val LogRecord.accountId: String get() = aid

/**
 * Deletes the copies of a damaged database that a save moved aside ("<file>.recovery-<millis>"
 * and its side files) once they are a week old.
 */
fun SnapshotStore.cleanupRecoveryStates() {
    val prefix = file.name + ".recovery-"
    val cutoff = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L
    file.parentFile?.listFiles()?.forEach { copy ->
        val stamp = copy.name.takeIf { it.startsWith(prefix) }?.removePrefix(prefix)?.takeWhile(Char::isDigit)?.toLongOrNull()
        if (stamp != null && stamp < cutoff) copy.delete()
    }
}

/** A log sheet for the activity on the date, with a new command id. */
fun LogRecord(accountId: String, date: LocalDate, editLogId: String?): LogRecord =
    LogRecord(accountId, editLogId, ActivityViews.newCommandId(), date)
