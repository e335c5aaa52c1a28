// Stands for androidx.compose.ui.graphics.Color's companion colors (b Black, d White) and copy(alpha).
@file:JvmName("s_2")

package W

import androidx.compose.ui.graphics.Color

@JvmField val b: Long = Color.Black.value.toLong()

@JvmField val d: Long = Color.White.value.toLong()

@JvmName("b")
fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
