// Stands for androidx.compose.ui.graphics.drawscope.DrawContext's size under CanvasDrawLambda's minified names.
@file:JvmName("l_2")

package B0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

@JvmName("m")
fun m(context: DrawContext): Size = context.size

@JvmName("C")
fun C(context: DrawContext, size: Size) {
    context.size = size
}
