// Stands for R8's merge of compose-ui-graphics facades: RectangleShape, Color.toArgb, CompositingStrategy equality.
@file:JvmName("G_2")

package W

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

@JvmField val a: Shape = RectangleShape

fun j(strategy: Int, other: Int): Boolean = strategy == other

@JvmName("w")
fun w(color: Color): Int = color.toArgb()
