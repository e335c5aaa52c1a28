// Stands for androidx.compose.ui.geometry.CornerRadius's x and y on the packed value.
package V

import androidx.compose.ui.geometry.CornerRadius

object a_2 {
    @JvmStatic
    @JvmName("b")
    fun b(radius: CornerRadius): Float = radius.x

    @JvmStatic
    @JvmName("c")
    fun c(radius: CornerRadius): Float = radius.y
}
