// Stands for androidx.compose.ui.geometry.Size's members on the packed value (width, height, minDimension).
@file:JvmName("f_2")

package V

import androidx.compose.ui.geometry.Size

@JvmName("d")
fun d(size: Size): Float = size.width

@JvmName("b")
fun b(size: Size): Float = size.height

@JvmName("c")
fun c(size: Size): Float = size.minDimension
