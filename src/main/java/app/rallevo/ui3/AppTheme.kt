/*
 * Turns the packed colour values of AppColorValues and ToneColorValues into Compose Colors and
 * hands the theme down through composition locals. Theme builds AppColors for the dark flag, text
 * styles in the chosen font family, a Material colour scheme from the same colours and a layout
 * direction from the language, then provides them all to its content. AppText and AppIcon read
 * those locals when composed, falling back to the theme's text or muted colour when the caller
 * passes Color.Unspecified. Outside Theme, the locals default to the light colours and
 * regular-font styles. The many extra getters and AppTheme functions are aliases over these few
 * values and the two composables.
 */
package app.rallevo.ui3

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.health.Fonts

/**
 * AppColorValues.color puts an sRGB ARGB value in the top 32 bits with zero low bits, which is
 * Compose's packing for sRGB, so 0xFFFFFFFF becomes 0xFFFFFFFF00000000 here and reads back as
 * opaque white.
 */
private fun colorOf(bits: Long) = Color(bits.toULong())

/** The colours of one tone (a Tone or StatusColor constant) as Color, over [ToneColorValues]. */
class ToneColors(color: Long, container: Long, mutedText: Long) : ToneColorValues(color, container, mutedText) {
    // Typed as the superclass, so each getter below reads the inherited Long value and not the
    // Color property of the same name.
    private val values: ToneColorValues get() = this
    val main: Color get() = colorOf(values.main)
    val color: Color get() = colorOf(values.color)
    val foreground: Color get() = colorOf(values.foreground)
    val text: Color get() = colorOf(values.text)
    val content: Color get() = colorOf(values.content)
    // accent and bar read the same value as color, under other names.
    val accent: Color get() = colorOf(values.color)
    val bar: Color get() = colorOf(values.color)
    // fill and container both read the container value.
    val fill: Color get() = colorOf(values.container)
    val container: Color get() = colorOf(values.container)
    val background: Color get() = colorOf(values.background)
    val mutedText: Color get() = colorOf(values.mutedText)
}

/** The app's colours for the light or dark theme as Color, over [AppColorValues]. */
class AppColors(dark: Boolean) : AppColorValues(dark) {
    /**
     * Built once with dark false, so every use outside a composition shares the light colours.
     */
    companion object {
        /** The light colours, for what draws outside a composition (the home-screen widget). */
        @JvmField val palette = AppColors(false)
    }

    /**
     * AppColorValues declares public long fields with the same names as these Color properties, so
     * the getters go through this superclass-typed view to reach the fields instead of calling
     * themselves.
     */
    private val values: AppColorValues get() = this
    val background: Color get() = colorOf(values.background)
    val surface: Color get() = colorOf(values.surface)
    /**
     * surfaceAltColor, subtleColor and goldColor are package-private Java fields, readable here
     * because both classes share a package.
     */
    val surfaceAlt: Color get() = colorOf(values.surfaceAltColor)
    val cardBackground: Color get() = colorOf(values.cardBackground)
    val text: Color get() = colorOf(values.text)
    /**
     * ink, primaryText, onSurface and label all give the text colour.
     */
    val ink: Color get() = text
    val primaryText: Color get() = text
    val onSurface: Color get() = text
    val label: Color get() = text
    val muted: Color get() = colorOf(values.muted)
    /**
     * All of these give the muted colour.
     */
    val mutedText: Color get() = muted
    val secondaryText: Color get() = muted
    val inkMuted: Color get() = muted
    val onSurfaceVariant: Color get() = muted
    val onSurfaceMuted: Color get() = muted
    val unit: Color get() = muted
    val subtle: Color get() = colorOf(values.subtleColor)
    val ink4: Color get() = subtle
    val border: Color get() = colorOf(values.outline)
    val accent: Color get() = colorOf(values.accent)
    val botAccent: Color get() = accent
    val accentText: Color get() = colorOf(values.onAccent)
    val gold: Color get() = colorOf(values.goldColor)
    /**
     * The strong colour of the GRAY tone (tones[5]) as a Color.
     */
    val neutral: Color get() = values.neutral.color
    /**
     * The ORANGE tone's colours (tones[1]), since warning is set to that entry.
     */
    val warn: ToneColors get() = values.warning

    /**
     * Each lookup matches the enum constant's name against TONES: a constant named GREEN gets
     * tones[3], and a name not in the list gets the gray neutral colours.
     */
    fun forTone(tone: Enum<*>): ToneColors = getToneColor(tone)
    fun forStatus(status: Enum<*>): ToneColors = getToneColor(status)
    fun tone(tone: Enum<*>): ToneColors = getToneColor(tone)

    // The status styles of the home-screen widget, which draws outside any composition.
    val redStyle: ToneColors get() = tones[0]
    /**
     * Indexes follow the TONES order, so orangeStyle is tones[1] and grayStyle tones[5].
     */
    val orangeStyle: ToneColors get() = tones[1]
    val yellowStyle: ToneColors get() = tones[2]
    val greenStyle: ToneColors get() = tones[3]
    val blueStyle: ToneColors get() = tones[4]
    val grayStyle: ToneColors get() = tones[5]
}

/**
 * Without a provider, readers get a fresh light AppColors; Theme supplies the real one.
 */
val LocalAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { AppColors(false) }
val LocalColors: ProvidableCompositionLocal<AppColors> = LocalAppColors
/**
 * The default styles are built from Fonts.regular alone, while Theme also passes the muted colour.
 */
val LocalTextStyles: ProvidableCompositionLocal<TextStyles> = staticCompositionLocalOf { TextStyles(Fonts.regular) }
val LocalAppTypography: ProvidableCompositionLocal<TextStyles> = LocalTextStyles

/**
 * Text in the app's look: the style defaults to body, and a colour left unspecified (by the
 * caller and the style) takes the theme's text colour. Long text ends in an ellipsis at maxLines.
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier? = null,
    style: TextStyle? = null,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
) {
    // A caller's colour wins, then the style's, then the theme's text colour: with color left
    // Unspecified and a style whose colour is red, the text is drawn red.
    val textStyle = style ?: LocalTextStyles.current.body
    val textColor = when {
        color.isSpecified -> color
        textStyle.color.isSpecified -> textStyle.color
        else -> LocalAppColors.current.text
    }
    // The resolved colour is passed on its own as well as in the style, and Material's Text lets a
    // specified color argument take precedence over the style's.
    Text(
        text,
        modifier ?: Modifier,
        color = textColor,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = textStyle,
    )
}

/** AppText whose third argument is the colour. */
@Composable
fun AppText(text: String, modifier: Modifier, color: Color) = AppText(text, modifier, null, color)

// Simple glyphs stand for the named icons; a name without one draws a solid dot.
private val iconGlyphs = mapOf(
    "chevron-left" to "\u2039", "chevron-right" to "\u203A", "arrow-right" to "\u2192", "arrow-left" to "\u2190",
    "check" to "\u2713", "close" to "\u00D7", "plus" to "+", "pencil" to "\u270E", "pause" to "\u2016",
    "trash" to "\u2717", "filter" to "\u2261", "layers" to "\u2263", "calendar" to "\u25A6", "shield" to "\u25C6",
    "link" to "\u221E", "chevron-down" to "\u25BE", "chevron-up" to "\u25B4", "x" to "\u00D7", "play" to "\u25B6",
    "list" to "\u2261", "clock" to "\u25F7", "upload" to "\u2191", "download" to "\u2193",
)

/** The names of the icons there are glyphs for, as the icon sheet offers them. */
val appIconNames: List<String> get() = iconGlyphs.keys.toList()

/**
 * A named icon of the given size and tint (the theme's muted colour when unspecified), turned by
 * rotation degrees and mirrored in right-to-left layouts when mirrorInRtl is set.
 */
@Composable
fun AppIcon(
    name: String,
    modifier: Modifier? = null,
    size: Dp = 20.dp,
    tint: Color = Color.Unspecified,
    rotation: Float = 0f,
    mirrorInRtl: Boolean = false,
) {
    // With no tint the glyph or dot takes the theme's muted colour.
    val color = if (tint.isSpecified) tint else LocalAppColors.current.muted
    // Mirroring needs both the flag and a right-to-left layout; either one alone leaves the icon
    // as is.
    val mirror = mirrorInRtl && LocalLayoutDirection.current == LayoutDirection.Rtl
    // graphicsLayer turns and flips only the drawing, so the icon's laid-out size stays size by
    // size; scaleX of -1 flips it about its centre.
    val box = (modifier ?: Modifier).size(size).graphicsLayer {
        rotationZ = rotation
        if (mirror) scaleX = -1f
    }
    // A name with no glyph gives null, which draws the dot below.
    val glyph = iconGlyphs[name]
    // Drawn, not laid out as text, so screen readers and screen dumps skip the glyph.
    val measurer = rememberTextMeasurer()
    // The Canvas fills the box sized above, so the glyph is placed against that box and not the
    // text's own bounds.
    Canvas(box) {
        // Only a known name reaches the text path.
        if (glyph != null) {
            // Laid out left to right, so bidi mirroring does not turn a chevron round on its own.
            val layout = measurer.measure(glyph, TextStyle(color = color, fontSize = (size.value * 0.8f).sp), layoutDirection = LayoutDirection.Ltr)
            // Centres the glyph: a 60 px wide box and a 40 px wide layout put its left edge at x
            // 10.
            drawText(layout, topLeft = Offset((this.size.width - layout.size.width) / 2f, (this.size.height - layout.size.height) / 2f))
        } else {
            // The dot's radius is 30% of the smaller side, so a 60 px box gets an 18 px radius,
            // centred by default.
            drawCircle(color, radius = this.size.minDimension * 0.3f)
        }
    }
}

/** The theme: colours, text styles and Material colours, and the layout direction of the language. */
object AppTheme {
    /**
     * JvmField exposes these as static fields to Java; they are the same objects as the top-level
     * locals, so providing one provides the others.
     */
    @JvmField val LocalColors: ProvidableCompositionLocal<AppColors> = LocalAppColors
    @JvmField val LocalTextStyles: ProvidableCompositionLocal<TextStyles> = app.rallevo.ui3.LocalTextStyles
    @JvmField val LocalTypography: ProvidableCompositionLocal<TextStyles> = app.rallevo.ui3.LocalTextStyles

    /**
     * Unlike type, this returns the local itself, not its current value.
     */
    val typography: ProvidableCompositionLocal<TextStyles> get() = LocalTypography

    /**
     * ReadOnlyComposable fits because the getter only reads a local and writes nothing to the
     * composition.
     */
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalColors.current

    val type: TextStyles
        @Composable @ReadOnlyComposable get() = LocalTextStyles.current

    /** The light colours, for what draws outside a composition (the home-screen widget). */
    val palette: AppColors get() = AppColors.palette

    /**
     * Provides the colours (dark or light), the text styles in fontFamily and the layout direction
     * of language (right to left for Arabic) to content.
     */
    @JvmStatic
    @Composable
    fun Theme(language: Enum<*>?, dark: Boolean, fontFamily: FontFamily, content: @Composable () -> Unit) {
        // Keyed on dark, so the colours are rebuilt only when the theme flips.
        val colors = remember(dark) { AppColors(dark) }
        // Keyed on dark too, because the styles take the muted colour from colors.
        val styles = remember(fontFamily, dark) { TextStyles(fontFamily, colors.muted) }
        // Both branches map the same roles; the choice only decides which Material defaults fill
        // the roles not set here.
        val scheme = if (dark) {
            darkColorScheme(
                primary = colors.accent, onPrimary = colors.accentText, background = colors.background,
                onBackground = colors.text, surface = colors.surface, onSurface = colors.text,
                surfaceVariant = colors.surfaceAlt, onSurfaceVariant = colors.muted, outline = colors.border,
                error = colors.danger.color,
            )
        } else {
            lightColorScheme(
                primary = colors.accent, onPrimary = colors.accentText, background = colors.background,
                onBackground = colors.text, surface = colors.surface, onSurface = colors.text,
                surfaceVariant = colors.surfaceAlt, onSurfaceVariant = colors.muted, outline = colors.border,
                error = colors.danger.color,
            )
        }
        // Matched by constant name: only a constant named AR gives right to left, and a null
        // language gives left to right.
        val direction = if (language?.name == "AR") LayoutDirection.Rtl else LayoutDirection.Ltr
        // The app's locals are provided inside MaterialTheme, so content sees both the scheme and
        // them; LocalContentColor is set to the text colour for Material parts that take no colour
        // of their own.
        MaterialTheme(colorScheme = scheme) {
            CompositionLocalProvider(
                LocalColors provides colors,
                LocalTextStyles provides styles,
                LocalContentColor provides colors.text,
                LocalLayoutDirection provides direction,
                content = content,
            )
        }
    }

    /**
     * Text, ThemedText, StyledText, styledText, text and labelText all forward to AppText
     * unchanged; JvmName sets the name Java calls.
     */
    @JvmStatic @JvmName("Text") @Composable
    fun Text(text: String, modifier: Modifier? = null, style: TextStyle? = null, color: Color = Color.Unspecified,
             maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) =
        AppText(text, modifier, style, color, maxLines, textAlign)

    @JvmStatic @JvmName("ThemedText") @Composable
    fun ThemedText(text: String, modifier: Modifier? = null, style: TextStyle? = null, color: Color = Color.Unspecified,
                   maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) =
        AppText(text, modifier, style, color, maxLines, textAlign)

    @JvmStatic @JvmName("StyledText") @Composable
    fun StyledText(text: String, modifier: Modifier? = null, style: TextStyle? = null, color: Color = Color.Unspecified,
                   maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) =
        AppText(text, modifier, style, color, maxLines, textAlign)

    @JvmStatic @JvmName("styledText") @Composable
    fun styledText(text: String, modifier: Modifier? = null, style: TextStyle? = null, color: Color = Color.Unspecified,
                   maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) =
        AppText(text, modifier, style, color, maxLines, textAlign)

    @JvmStatic @JvmName("text") @Composable
    fun text(text: String, modifier: Modifier? = null, style: TextStyle? = null, color: Color = Color.Unspecified,
             maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) =
        AppText(text, modifier, style, color, maxLines, textAlign)

    @JvmStatic @JvmName("labelText") @Composable
    fun labelText(text: String, modifier: Modifier? = null, style: TextStyle? = null, color: Color = Color.Unspecified,
                  maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) =
        AppText(text, modifier, style, color, maxLines, textAlign)

    /**
     * Icon, ThemedIcon and label all forward to AppIcon unchanged.
     */
    @JvmStatic @JvmName("Icon") @Composable
    fun Icon(name: String, modifier: Modifier? = null, size: Dp = 20.dp, tint: Color = Color.Unspecified,
             rotation: Float = 0f, mirrorInRtl: Boolean = false) =
        AppIcon(name, modifier, size, tint, rotation, mirrorInRtl)

    @JvmStatic @JvmName("ThemedIcon") @Composable
    fun ThemedIcon(name: String, modifier: Modifier? = null, size: Dp = 20.dp, tint: Color = Color.Unspecified,
                   rotation: Float = 0f, mirrorInRtl: Boolean = false) =
        AppIcon(name, modifier, size, tint, rotation, mirrorInRtl)

    @JvmStatic @JvmName("label") @Composable
    fun label(name: String, modifier: Modifier? = null, size: Dp = 20.dp, tint: Color = Color.Unspecified,
              rotation: Float = 0f, mirrorInRtl: Boolean = false) =
        AppIcon(name, modifier, size, tint, rotation, mirrorInRtl)
}

/** The spacing between the parts of a card. */
val LocalSpacing: ProvidableCompositionLocal<Dp> = staticCompositionLocalOf { Dimens.spacingMedium.dp }
