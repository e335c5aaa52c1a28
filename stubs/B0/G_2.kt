// Stands for androidx.compose.ui.text.font.ResourceFont (resource id, weight, style, variation settings, loading strategy).
package B0

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont

typealias G_2 = ResourceFont

/**
 * loadingStrategy indexes Blocking, OptionalLocal, Async as 0 to 2; other values throw.
 */
@OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
fun G_2(resId: Int, weight: FontWeight, style: Int, settings: FontVariation.Settings, loadingStrategy: Int): ResourceFont =
    Font(
        resId,
        weight,
        FontStyle(style),
        listOf(FontLoadingStrategy.Blocking, FontLoadingStrategy.OptionalLocal, FontLoadingStrategy.Async)[loadingStrategy],
        settings,
    ) as ResourceFont
