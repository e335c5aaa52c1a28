/*
 * Copies a document URI into a file on the IO dispatcher and reports whether it worked. A given
 * callback receives the boolean. Otherwise a localized message in the current settings language is
 * posted, flagged as an error on failure.
 */
package app.rallevo.sync

import android.net.Uri
import app.rallevo.android.MainActivity
import app.rallevo.ui2.LocalizedStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import app.rallevo.ui3.postMessage

suspend fun fileTransferCoroutine(
    callback: ((Boolean) -> Unit)?,
    activity: MainActivity,
    uri: Uri,
    file: File,
) {
    val ok = withContext(Dispatchers.IO) {
        saveDocumentToFile(activity, uri, file)
    }
    if (callback != null) {
        callback(ok)
    } else {
        val lang = activity.app.controller.currentSnapshot.appData.settings.lang
        val strings = LocalizedStrings(lang)
        activity.host.postMessage(
            if (ok) strings.fileCreatedMessage else strings.fileCreateErrorMessage,
            isError = !ok,
        )
    }
}
