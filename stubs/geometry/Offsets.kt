// Stands for androidx.compose.ui.geometry.Offset's x and y on the packed value (humanised name).
package geometry

import androidx.compose.ui.geometry.Offset

object Offsets {
    @JvmStatic
    @JvmName("x")
    fun x(offset: Offset): Float = offset.x

    @JvmStatic
    @JvmName("y")
    fun y(offset: Offset): Float = offset.y
}
