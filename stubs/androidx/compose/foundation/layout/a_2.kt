// Stands for androidx.compose.foundation.layout SizeKt and PaddingKt under minified names (R8-merged).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun e(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    @JvmStatic
    fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun h(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.heightIn(
            if (defaults and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp,
            if (defaults and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp,
        )

    @JvmStatic
    fun j(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        k(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)

    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        m(
            modifier,
            if (defaults and 1 != 0) 0f else start,
            if (defaults and 2 != 0) 0f else top,
            if (defaults and 4 != 0) 0f else end,
            if (defaults and 8 != 0) 0f else bottom,
        )

    @JvmStatic
    fun t(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun u(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun j(modifier: Modifier, all: Int): Modifier = j(modifier, all.toFloat())

    @JvmStatic
    fun u(modifier: Modifier, width: Int): Modifier = u(modifier, width.toFloat())
}
