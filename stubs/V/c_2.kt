// Stands for androidx.compose.ui.geometry.Offset's members on the packed value (x, y, distance, minus).
@file:JvmName("c_2")

package V

import androidx.compose.ui.geometry.Offset

@JvmName("d")
fun d(offset: Offset): Float = offset.x

@JvmName("e")
fun e(offset: Offset): Float = offset.y

@JvmName("c")
fun c(offset: Offset): Float = offset.getDistance()

@JvmName("g")
fun g(offset: Offset, other: Offset): Offset = offset - other

@JvmName("a")
fun unbox(offset: Any): Offset = offset as Offset
