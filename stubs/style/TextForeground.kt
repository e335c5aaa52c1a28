// Stands for androidx.compose.ui.text.style.TextForegroundStyle (a span's colour or brush with its alpha).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextForegroundStyle

class TextForeground(@JvmField val real: TextForegroundStyle) {
    fun color(): Long = real.color.value.toLong()

    fun brush(): Brush? = real.brush

    fun alpha(): Float = real.alpha
}
