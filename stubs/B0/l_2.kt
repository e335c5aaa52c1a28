// Stands for androidx.compose.ui.graphics.drawscope.DrawContext's size under CanvasDrawLambda's minified names, and as a type for androidx.compose.ui.text.font.AsyncTypefaceCache (FontLoadState).
@file:JvmName("l_2")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package B0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

@JvmName("m")
fun m(context: DrawContext): Size = context.size

@JvmName("C")
fun C(context: DrawContext, size: Size) {
    context.size = size
}

typealias l_2 = androidx.compose.ui.text.font.AsyncTypefaceCache
