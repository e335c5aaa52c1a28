package app.health

import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.ResourceFont

// ResourceFont's fields under the names the font loader in HealthFontProvider reads them.

val ResourceFont.a: Int
    get() = resId

@OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
val ResourceFont.d: FontVariation.Settings
    get() = variationSettings

@OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
val ResourceFont.e: Int
    get() = loadingStrategy.value
