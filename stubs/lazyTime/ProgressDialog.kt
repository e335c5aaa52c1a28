// Stands for androidx.compose.ui.graphics.drawscope.DrawScope's drawImage in its defaults form (BitmapPainter's name for it).
@file:JvmName("ProgressDialog")

package lazyTime

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Unlike the library's defaults form, this ignores the defaults mask and uses each argument as
 * passed.
 */
@JvmName("drawImage")
fun drawImage(
    scope: DrawScope,
    image: ImageBitmap,
    srcOffset: IntOffset,
    srcSize: IntSize,
    dstSize: IntSize,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: Int,
    defaults: Int,
) {
    scope.drawImage(
        image = image,
        srcOffset = srcOffset,
        srcSize = srcSize,
        dstSize = dstSize,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)[filterQuality],
    )
}
