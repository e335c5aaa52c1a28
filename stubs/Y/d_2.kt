// Stands for androidx.compose.ui.graphics.drawscope.DrawScope's members (size, drawArc, drawPath, dp to px) under minified names.
@file:JvmName("d_2")

package Y

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.dp

@JvmName("g")
fun g(scope: DrawScope): Size = scope.size

@JvmName("J")
fun J(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

@JvmName("M")
fun M(
    scope: DrawScope,
    color: Color,
    startAngle: Float,
    sweepAngle: Float,
    topLeft: Offset,
    size: Size,
    alpha: Float,
    style: DrawStyle,
    colorFilter: ColorFilter?,
    blendMode: Int,
) {
    // useCenter is fixed at false here, while drawArc takes it as an argument.
    scope.drawArc(color, startAngle, sweepAngle, false, topLeft, size, alpha, style, colorFilter, blendMode(blendMode))
}

@JvmName("E")
fun E(scope: DrawScope, path: Path, color: Color, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: Int) {
    scope.drawPath(path, color, alpha, style, colorFilter, blendMode(blendMode))
}

/**
 * Only these 14 modes match, so any other value throws NoSuchElementException, unlike DrawScope.
 */
private fun blendMode(value: Int): BlendMode =
    listOf(
        BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
        BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
        BlendMode.Plus, BlendMode.Modulate,
    ).first { it.hashCode() == value }
