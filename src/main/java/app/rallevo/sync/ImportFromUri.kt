package app.rallevo.sync

import android.net.Uri
import app.rallevo.android.MainActivity
import app.rallevo.ui2.LocalizedStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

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
        // The file is read before this wait. Messages and imports run only once the controller
        // reports ready, because the error text takes its language from the current snapshot.
        activity.app.controller.ready.first { it }
        // A failed read is reported as an invalid file, whatever the mode, and neither the
        // callback nor any import runs.
        if (text == null) {
            activity.host.postMessage(
                LocalizedStrings(activity.app.controller.currentSnapshot().state.settings.lang).invalidFileMessage,
                isError = true
            )
        } else if (callback != null) {
            // A callback takes precedence, so mode is ignored whenever one is given.
            callback.invoke(text)
        } else {
            when (mode) {
                ImportMode.BACKUP -> activity.host.importBackup(text)
                ImportMode.CALENDAR -> activity.host.importCalendar(text)
                ImportMode.CSV -> {
                    // CSV import needs the file name; without one it gets the same invalid-file
                    // message.
                    if (fileName == null) {
                        activity.host.postMessage(
                            LocalizedStrings(activity.app.controller.currentSnapshot().state.settings.lang).invalidFileMessage,
                            isError = true
                        )
                    } else {
                        activity.host.importCsv(fileName, text)
                    }
                }
                // With no callback and no mode there is nothing to import into.
                null -> activity.host.postMessage(
                    LocalizedStrings(activity.app.controller.currentSnapshot().state.settings.lang).invalidFileMessage,
                    isError = true
                )
            }
        }
    }
}
