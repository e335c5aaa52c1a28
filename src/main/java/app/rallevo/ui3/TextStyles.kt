/*
 * Builds one set of text styles from a font family and exposes each style under several field
 * names, so screens using different names share the same TextStyle objects. A private helper
 * derives every style from a size, a weight and a letter spacing, with the line height at 1.35
 * times the size. The companion adds a colour-local alias and a text composable that forwards to
 * AppText. StyledText and the AppTypography alias give further names.
 */
package app.rallevo.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * The app's text styles in one font family, under the names the screens read them by. Colours are
 * left to the text, except for the muted style.
 */
class TextStyles(private val fontFamily: FontFamily, mutedColor: Color) {
    /**
     * With no muted colour given, the muted style uses a fixed opaque colour.
     */
    constructor(fontFamily: FontFamily) : this(fontFamily, Color(0xFF5C6673))

    /**
     * Example: style(15) gives 15 sp at Normal weight, a line height of 15 × 1.35 = 20.25 sp and
     * no extra letter spacing.
     */
    private fun style(size: Int, weight: FontWeight = FontWeight.Normal, letterSpacing: Float = 0f) =
        TextStyle(fontFamily = fontFamily, fontSize = size.sp, fontWeight = weight, lineHeight = (size * 1.35f).sp,
            letterSpacing = letterSpacing.sp)

    @JvmField val headline = style(24, FontWeight.SemiBold)
    /**
     * An alias holds the same instance, so changing headline's arguments changes headlineStyle
     * too.
     */
    @JvmField val headlineStyle = headline
    @JvmField val titleLargeStyle = style(20, FontWeight.SemiBold)
    @JvmField val title = style(18, FontWeight.SemiBold)
    @JvmField val titleMediumStyle = style(16, FontWeight.SemiBold)
    /**
     * headingStyle, sectionTitle and h all point to titleMediumStyle: 16 sp SemiBold with a line
     * height of 21.6 sp.
     */
    @JvmField val headingStyle = titleMediumStyle
    @JvmField val sectionTitle = titleMediumStyle
    @JvmField val h = titleMediumStyle
    @JvmField val titleSmall = style(14, FontWeight.SemiBold)
    @JvmField val titleSmallStyle = titleSmall
    /**
     * value has the same arguments as title (18 sp SemiBold) but is its own instance, so the two
     * can be changed apart.
     */
    @JvmField val value = style(18, FontWeight.SemiBold)
    @JvmField val body = style(15)
    @JvmField val bodyStyle = body
    @JvmField val row = body
    @JvmField val emphasis = style(15, FontWeight.SemiBold)
    @JvmField val bodyMediumStyle = style(14)
    @JvmField val plan = bodyMediumStyle
    @JvmField val secondary = bodyMediumStyle
    @JvmField val bodySmallStyle = style(12)
    @JvmField val labelLargeStyle = style(14, FontWeight.Medium)
    @JvmField val label = style(13, FontWeight.Medium)
    @JvmField val labelMediumStyle = style(12, FontWeight.Medium)
    @JvmField val note = style(13)
    @JvmField val caption = style(12)
    @JvmField val captionStyle = caption
    @JvmField val small = caption
    @JvmField val hint = caption
    /**
     * errorStyle is caption itself and carries no colour of its own.
     */
    @JvmField val errorStyle = caption
    /**
     * Only muted carries a colour. copy keeps the 13 sp settings and adds mutedColor.
     */
    @JvmField val muted = style(13).copy(color = mutedColor)
    /**
     * The overline style is 11 sp Medium, the only style with extra letter spacing, 0.8 sp.
     */
    @JvmField val overlineStyle = style(11, FontWeight.Medium, 0.8f)

    /**
     * These are explicit getters, since JvmField exposes the fields without generating any.
     */
    fun getCaptionStyle(): TextStyle = captionStyle
    fun getOverlineStyle(): TextStyle = overlineStyle

    companion object {
        /**
         * This is the same LocalAppColors object, reached through the companion.
         */
        @JvmField val LocalColors: ProvidableCompositionLocal<AppColors> = LocalAppColors

        @JvmStatic @JvmName("text") @Composable
        fun text(text: String, modifier: Modifier? = null, style: TextStyle? = null, color: Color = Color.Unspecified,
                 maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) =
            AppText(text, modifier, style, color, maxLines, textAlign)
    }
}

@JvmName("StyledText") @Composable
fun StyledText(text: String, modifier: Modifier? = null, style: TextStyle? = null, color: Color = Color.Unspecified,
               maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) =
    AppText(text, modifier, style, color, maxLines, textAlign)

/** The text styles under the name the panel renderer gives them. */
typealias AppTypography = TextStyles
