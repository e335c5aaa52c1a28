package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.rallevo.ui3.LocalTextStyles
import app.rallevo.ui3.TextStyles

/**
 * The app's text composable (app.rallevo.ui3.AppText) in the form the Java list blocks call it:
 * the colour as its packed long, and the theme's text styles as a composition local.
 */
object AppText {
    @JvmField val localTextStyles: ProvidableCompositionLocal<TextStyles> = LocalTextStyles

    @JvmStatic
    @Composable
    fun Text(
        text: String,
        modifier: Modifier? = null,
        style: TextStyle? = null,
        color: Long = Color.Unspecified.value.toLong(),
        maxLines: Int = Int.MAX_VALUE,
        textAlign: Any? = null,
    ) = app.rallevo.ui3.AppText(text, modifier, style, Color(color.toULong()), maxLines, textAlign as TextAlign?)

    @JvmStatic
    @Composable
    fun text(
        text: String,
        modifier: Modifier? = null,
        style: TextStyle? = null,
        color: Long = Color.Unspecified.value.toLong(),
        maxLines: Int = Int.MAX_VALUE,
        textAlign: Any? = null,
    ) = Text(text, modifier, style, color, maxLines, textAlign)
}
