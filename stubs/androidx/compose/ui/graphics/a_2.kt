// Stands for androidx.compose.ui.graphics.GraphicsLayerModifierKt's graphicsLayer in R8's defaults form
// (shape and clip given; bit 11 of the mask keeps the default rectangle shape).
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, unused: Float, shape: Shape?, clip: Boolean, defaults: Int): Modifier =
        modifier.graphicsLayer(shape = if (defaults and 0x800 != 0 || shape == null) RectangleShape else shape, clip = clip)
}
