/*
 * Reads a picked document's text on the IO dispatcher under a length limit, waits until the app
 * controller reports ready, and then hands the text on. An unreadable or too long document gives
 * an error message in the current language; a callback, when given, gets the text before any
 * mode-based import. Otherwise the mode picks a backup, calendar or CSV import, and CSV also needs
 * a file name. ImportDocumentJob is the coroutine entry point and passes its activity id in as
 * that file name.
 */
package app.rallevo.sync

import android.net.Uri
import app.rallevo.android.MainActivity
import app.rallevo.ui2.LocalizedStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.rallevo.ui3.postMessage

private class ImportFromUri(
    private val fileName: String?,
    private val uri: Uri,
    private val activity: MainActivity,
    private val callback: ((content: String) -> Unit)?,
    private val mode: ImportMode?,
) {
    suspend fun run() {
        // Backups get a larger read limit than the other imports.
        val text = withContext(Dispatchers.IO) {
            readDocumentText(activity, uri, if (mode == ImportMode.BACKUP) 52428800 else 2000000)
        }
        // Suspends until the ready flow emits true, so nothing is imported or shown before the
        // controller is ready.
        activity.app.controller.ready.first { it }
        if (text == null) {
            activity.host.postMessage(
                LocalizedStrings(activity.app.controller.currentSnapshot().state.settings.lang).invalidFileMessage,
                isError = true
            )
        } else if (callback != null) {
            // The callback takes precedence over the mode, which is then not looked at.
            callback.invoke(text)
        } else {
            when (mode) {
                ImportMode.BACKUP -> activity.host.importBackup(text)
                ImportMode.CALENDAR -> activity.host.importCalendar(text)
                ImportMode.CSV -> {
                    // A CSV import without a file name gets the same invalid-file message as
                    // unreadable text.
                    if (fileName == null) {
                        activity.host.postMessage(
                            LocalizedStrings(activity.app.controller.currentSnapshot().state.settings.lang).invalidFileMessage,
                            isError = true
                        )
                    } else {
                        activity.host.importCsv(fileName, text)
                    }
                }
                // A null mode with no callback has no import target, so it is reported as an
                // invalid file.
                null -> activity.host.postMessage(
                    LocalizedStrings(activity.app.controller.currentSnapshot().state.settings.lang).invalidFileMessage,
                    isError = true
                )
            }
        }
    }
}

/**
 * The document picker's result as MainActivity's result handler starts it: the picked document
 * is read and imported as the pending mode, callback and activity id say.
 */
class ImportDocumentJob(
    private val mode: ImportMode?,
    private val activity: MainActivity,
    private val callback: ((content: String) -> Unit)?,
    private val activityId: String?,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The activity id becomes the file name, which only a CSV import uses.
     */
    override suspend fun invoke(scope: CoroutineScope) = ImportFromUri(activityId, uri, activity, callback, mode).run()
}

/** ReadDocumentText's coroutine body: the text, or null when it can't be read or exceeds maxLength. */
@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.readDocumentText(activity: MainActivity, uri: Uri, maxLength: Int): String? =
    (ReadDocumentText(activity, uri, maxLength, null) as suspend (CoroutineScope) -> String?)(this)
