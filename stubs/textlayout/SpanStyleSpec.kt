// Stands for androidx.compose.ui.text.SpanStyle with its fields readable by name (foreground, sizes, font, spacing, decoration, shadow, draw style).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS")

package textlayout

import androidx.compose.ui.text.SpanStyle
import style.TextForeground

class SpanStyleSpec(@JvmField val real: SpanStyle) {
    @JvmField val foreground = TextForeground(real.textForegroundStyle)
    @JvmField val fontSize: Long = real.fontSize.packedValue
    @JvmField val fontWeight = real.fontWeight
    @JvmField val fontStyle: Any? = real.fontStyle
    @JvmField val fontSynthesis: Any? = real.fontSynthesis
    @JvmField val fontFamily = real.fontFamily
    @JvmField val fontFeatureSettings = real.fontFeatureSettings
    @JvmField val letterSpacing: Long = real.letterSpacing.packedValue
    @JvmField val baselineShift: Any? = real.baselineShift
    @JvmField val textGeometricTransform = real.textGeometricTransform
    @JvmField val localeList = real.localeList
    @JvmField val background: Long = real.background.value.toLong()
    @JvmField val textDecoration = real.textDecoration
    @JvmField val shadow = real.shadow
    @JvmField val drawStyle = real.drawStyle
}
