// Stands for androidx.compose.ui.geometry.Size's width and height on the packed value (humanised name).
@file:JvmName("SizeKt")

package slots

import androidx.compose.ui.geometry.Size

@JvmName("getWidth")
fun getWidth(size: Size): Float = size.width

@JvmName("getHeight")
fun getHeight(size: Size): Float = size.height
