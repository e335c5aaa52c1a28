// Stands for androidx.compose.ui.graphics.drawscope.DrawTransform's scale under CanvasDrawLambda's minified name.
@file:JvmName("G_2")

package A

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

@JvmName("x")
fun x(transform: DrawTransform, scaleX: Float, scaleY: Float, pivot: Offset) {
    transform.scale(scaleX, scaleY, pivot)
}
