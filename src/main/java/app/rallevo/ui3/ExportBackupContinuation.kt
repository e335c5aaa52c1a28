/*
 * Runs a backup task off the main thread and reports the result through the HomeViewModel. With no
 * password it encrypts the data and asks the host to create a document named after the day; with a
 * password it decrypts and restores. ExportBackupContinuation captures the arguments so the
 * private function can run as a coroutine body.
 */
package app.rallevo.ui3

import androidx.compose.runtime.MutableState
import app.rallevo.core.AppData
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.LocalizedStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun exportBackup(
    password: String?,
    uiController: HomeViewModel,
    backupInfo: DayContext,
    strings: LocalizedStrings,
    passwordChars: CharArray,
    busyState: MutableState<Boolean>,
) {
    try {
        if (password == null) {
            // This encryption runs on Dispatchers.Default and gets the passwordChars array, which
            // is wiped in the finally block only after withContext has returned.
            val encrypted = withContext(Dispatchers.Default, EncryptedBackupExport(uiController, passwordChars, null) as suspend CoroutineScope.() -> String)
            uiController.host.createDocument(
                "rallevo-${backupInfo.today}.ajbackup",
                "text/plain",
                encrypted,
            ) { created ->
                if (!created) {
                    uiController.postMessage(strings.fileCreateErrorMessage, isError = true)
                }
            }
        } else {
            val restored = withContext(Dispatchers.Default, NoteDecryptor(password, passwordChars, uiController, null) as suspend CoroutineScope.() -> AppData?)
            // A null result is reported as a wrong password or damaged file, not thrown;
            // exceptions from decryption reach the catch-all below instead.
            if (restored == null) {
                uiController.postMessage(
                    if (strings.isArabic) {
                        "كلمة المرور غير صحيحة أو الملف تالف."
                    } else {
                        "Incorrect password or damaged file."
                    },
                    isError = true,
                )
            } else {
                uiController.restoreBackup(restored)
            }
        }
    } catch (cause: CancellationException) {
        // Cancellation is rethrown so the launching scope sees it; otherwise the catch-all below
        // would turn it into an error message.
        throw cause
    } catch (_: Exception) {
        uiController.postMessage(
            if (password == null) {
                strings.fileCreateErrorMessage
            } else {
                strings.invalidFileMessage
            },
            isError = true,
        )
    } finally {
        // This runs on success, failure and cancellation alike, so the password characters are
        // zeroed and the busy flag is cleared on every exit.
        passwordChars.fill('\u0000')
        busyState.value = false
    }
}

/** The coroutine that Java launches: runs the private [exportBackup] with the captured arguments. */
class ExportBackupContinuation(
    private val password: String?, private val uiController: HomeViewModel, private val backupInfo: DayContext,
    private val strings: LocalizedStrings, private val passwordChars: CharArray, private val busyState: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        exportBackup(password, uiController, backupInfo, strings, passwordChars, busyState)
}
