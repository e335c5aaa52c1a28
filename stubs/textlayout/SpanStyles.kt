// Stands for androidx.compose.ui.text.SpanStyleKt.fastMerge (internal; merges a span style with another's values, packed values as longs).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS")

package textlayout

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.fastMerge
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

object SpanStyles {
    /**
     * This stub always passes null as the platform style argument of fastMerge, while
     * compose-ui-text's fastMerge takes a platform style from its caller, so here a caller can
     * never merge one in.
     */
    @JvmStatic
    fun merge(
        style: SpanStyleSpec,
        color: Long,
        brush: Brush?,
        alpha: Float,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: Any?,
        fontSynthesis: Any?,
        fontFamily: FontFamily?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: Any?,
        textGeometricTransform: TextGeometricTransform?,
        localeList: LocaleList?,
        background: Long,
        textDecoration: TextDecoration?,
        shadow: Shadow?,
        drawStyle: DrawStyle?,
    ): SpanStyleSpec =
        SpanStyleSpec(
            style.real.fastMerge(
                Color(color.toULong()), brush, alpha, TextUnit(fontSize), fontWeight, fontStyle as FontStyle?, fontSynthesis as FontSynthesis?, fontFamily,
                fontFeatureSettings, TextUnit(letterSpacing), baselineShift as BaselineShift?, textGeometricTransform, localeList,
                Color(background.toULong()), textDecoration, shadow, null, drawStyle,
            ),
        )
}
