package app.rallevo

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose keeps the main thread's dispatcher across Robolectric's tests, with a dispatch still marked as
 * posted on the looper that the last test emptied; then nothing recomposes. Each test that opens a
 * composed screen calls this first.
 */
fun resetComposeDispatcher() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
    for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
        AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
    }
}
