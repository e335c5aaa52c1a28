// Stands for androidx.compose.ui.unit.IntSize's equality and text on the packed value (humanised name).
@file:JvmName("IntSize")

package unit

@JvmName("equalsOf")
fun equalsOf(size: androidx.compose.ui.unit.IntSize, other: androidx.compose.ui.unit.IntSize): Boolean = size == other

@JvmName("toStringOf")
fun toStringOf(size: androidx.compose.ui.unit.IntSize): String = size.toString()
