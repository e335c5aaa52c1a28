/*
 * Exports the file at url on the IO dispatcher, stores it as the activity's pending file, then
 * launches the activity's save launcher chosen by content type with the given text. If the export
 * returns null or the launch throws, it clears the pending state and reports false; on success the
 * callback is not invoked here.
 */
package app.rallevo.sync

import app.rallevo.android.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachmentImporter(
    private val activity: MainActivity,
    private val callback: (Boolean) -> Unit,
    private val url: String,
    private val contentType: String,
    private val text: String
) {
    suspend fun importAttachment() {
        val file = withContext(Dispatchers.IO) {
            ExportFileJob(activity, url).run()
        }
        if (file == null) {
            activity.pendingFileCallback = null
            callback.invoke(false)
            return
        }
        activity.pendingFile = file
        val result = runCatching {
            (when {
                // The substring check comes first, so any type containing json picks this
                // launcher; unmatched types fall through to the CSV launcher.
                contentType.contains("json") -> activity.exportJsonLauncher
                contentType == "text/calendar" -> activity.exportCalendarLauncher
                contentType == "text/plain" -> activity.exportTextLauncher
                else -> activity.exportCsvLauncher
            }).launch(text)
        }
        // The file is deleted so a failed launch leaves no exported file behind.
        if (result.exceptionOrNull() != null) {
            file.delete()
            activity.pendingFile = null
            activity.pendingFileCallback = null
            callback.invoke(false)
        }
    }
}
