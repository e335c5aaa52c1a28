// Stands for androidx.compose.ui.geometry.Offset's members on the packed value (x, y, distance, minus, unboxing).
package V

import androidx.compose.ui.geometry.Offset

object c_2 {
    @JvmStatic
    @JvmName("d")
    fun d(offset: Offset): Float = offset.x

    @JvmStatic
    @JvmName("e")
    fun e(offset: Offset): Float = offset.y

    @JvmStatic
    @JvmName("c")
    fun c(offset: Offset): Float = offset.getDistance()

    @JvmStatic
    @JvmName("g")
    fun g(offset: Offset, other: Offset): Offset = offset - other

    @JvmStatic
    @JvmName("a")
    fun unbox(offset: Any): Offset = offset as Offset
}
