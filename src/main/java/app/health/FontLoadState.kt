/*
 * Holds the result of trying a list of fonts in turn, exposed as a Compose State whose value
 * starts as the given value. loadFonts walks the fonts in list order and asks resultHolder.w about
 * each qualifying one, passing a lambda that leads to loadFont. It stores the first non-null
 * result after combining it with fields of request through t2.a_2.b0. loadFont bounds each
 * typeface load with a 15 second timeout and turns failures into null. However loadFonts ends,
 * loading becomes false and callback receives the final value along with whether the coroutine was
 * still active.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.health

import B0.G_2
import B0.K_2
import B0.M_2
import B0.l_2
import D.Z_2
import androidx.compose.runtime.State
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield

class FontLoadState(
    val fonts: List<G_2>,
    value: Any?,
    val request: K_2,
    val resultHolder: l_2,
    val callback: (M_2) -> Unit,
    val loader: HealthFontProvider,
) : State<Any?> {
    val state = D.e_2.O(value, Z_2.k)
    var loading = true

    override val value: Any?
        get() = state.value

    suspend fun loadFonts() {
        try {
            for (index in 0 until fonts.size) {
                val font = fonts[index]
                if (f0.c_2.K(font.e, 2)) {
                    val loaded = resultHolder.w(font, loader, FontLoadLambda(this, font))
                    if (loaded != null) {
                        val r = request
                        val resolved = t2.a_2.b0(
                            r.d,
                            loaded,
                            font,
                            r.b,
                            r.c,
                        )
                        // Once a value is stored, the loop stops, and the later fonts are never
                        // tried; the finally block still runs on this return.
                        state.value = resolved
                        return
                    }
                    // Gives other coroutines a turn, and a chance to cancel this one, before the
                    // next font is tried.
                    yield()
                }
            }
        } finally {
            // Report the final state even when loading fails or is cancelled.
            val active = coroutineContext.isActive
            loading = false
            callback(M_2(state.value, active))
        }
    }

    suspend fun loadFont(font: G_2): Any? =
        try {
            // A load that takes longer than 15 seconds gives null here instead of throwing.
            withTimeoutOrNull(15_000, FontAwaitLambda(this, font))
        } catch (e: CancellationException) {
            // A CancellationException raised while this coroutine is still active counts as a
            // failed load; a real cancellation of the caller is rethrown so that it propagates.
            if (!coroutineContext.isActive) {
                throw e
            }
            null
        } catch (e: Exception) {
            // Other errors are reported to the context's handler, if one is installed, and never
            // reach the caller.
            coroutineContext[CoroutineExceptionHandler]?.handleException(
                coroutineContext,
                IllegalStateException("Unable to load font $font", e),
            )
            null
        }
}
