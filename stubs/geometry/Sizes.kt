// Stands for androidx.compose.ui.geometry.Size's width and height on the packed value (humanised name).
package geometry

import androidx.compose.ui.geometry.Size

object Sizes {
    @JvmStatic
    @JvmName("width")
    fun width(size: Size): Float = size.width

    @JvmStatic
    @JvmName("height")
    fun height(size: Size): Float = size.height
}
