// Stands for androidx.glance.text.TextStyle with a color, font size and font weight.
@file:JvmName("f_2")

package u1

import androidx.compose.ui.unit.TextUnit
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

@JvmName("a")
fun a(color: ColorProvider, fontSize: TextUnit?, fontWeight: FontWeight?): TextStyle =
    TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight)
