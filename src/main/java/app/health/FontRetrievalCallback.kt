package app.health

import android.graphics.Typeface
import androidx.compose.ui.text.font.ResourceFont
import androidx.core.content.res.ResourcesCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes an asynchronous font load with the typeface, or cancels it with the reason it failed. */
class FontRetrievalCallback(
    private val continuation: CancellableContinuation<Typeface>,
    private val font: ResourceFont,
) : ResourcesCompat.FontCallback() {
    override fun onFontRetrieved(typeface: Typeface) {
        continuation.resume(typeface)
    }

    override fun onFontRetrievalFailed(reason: Int) {
        continuation.cancel(IllegalStateException("Unable to load font $font (reason=$reason)"))
    }
}
