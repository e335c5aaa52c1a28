@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.health

import androidx.compose.ui.text.font.AsyncTypefaceCache
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.PlatformFontLoader
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.font.TypefaceRequest

// The font-loader calls FontLoadState makes, under the names it makes them.

/** AsyncTypefaceCache.runCached with HealthFontProvider as the platform loader. */
suspend fun AsyncTypefaceCache.w(font: Font, loader: HealthFontProvider, block: suspend () -> Any?): Any? =
    runCached(font, HealthFontLoader(loader), false, block)

/** HealthFontProvider's resource-font loading as compose's platform font loader. */
class HealthFontLoader(private val provider: HealthFontProvider) : PlatformFontLoader {
    override fun loadBlocking(font: Font): Any? = provider.loadTypefaceSync(font as ResourceFont)

    override suspend fun awaitLoad(font: Font): Any? = provider.loadTypefaceAsync(font as ResourceFont)

    override val cacheKey: Any?
        get() = provider
}

val TypefaceRequest.b get() = fontWeight

val TypefaceRequest.c get() = fontStyle.value

val TypefaceRequest.d get() = fontSynthesis.value

