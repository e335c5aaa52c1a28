// Stands for androidx.compose.ui.graphics.ColorKt's toArgb on the packed color (humanised name).
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object PaintBrush {
    @JvmStatic
    @JvmName("toArgb")
    fun toArgb(color: Color): Int = color.toArgb()
}
