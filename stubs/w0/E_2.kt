// Stands for androidx.compose.ui.text.TextStyle.copy in R8's defaults form (color, font size, font weight; bits of the mask keep the style's own).
@file:JvmName("E_2")

package w0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

@JvmName("a")
fun copy(style: TextStyle, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, unused: Int, defaults: Int): TextStyle =
    style.copy(
        color = if (defaults and 1 != 0) style.color else color,
        fontSize = if (defaults and 2 != 0) style.fontSize else fontSize,
        fontWeight = if (defaults and 4 != 0) style.fontWeight else fontWeight,
    )
