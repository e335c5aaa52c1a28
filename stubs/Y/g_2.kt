// Stands for androidx.compose.ui.graphics.drawscope.Stroke built through its defaults constructor (width, cap, join, defaults mask).
@file:JvmName("g_2")

package Y

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

fun a(width: Float, cap: Int, join: Int, defaults: Int): Stroke =
    Stroke(
        width = width,
        cap = if (defaults and 4 != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
        join = if (defaults and 8 != 0) Stroke.DefaultJoin else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
    )
