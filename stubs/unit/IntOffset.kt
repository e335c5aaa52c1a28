// Stands for androidx.compose.ui.unit.IntOffset's equality and text on the packed value (humanised name).
@file:JvmName("IntOffset")

package unit

@JvmName("equalsOf")
fun equalsOf(offset: androidx.compose.ui.unit.IntOffset, other: androidx.compose.ui.unit.IntOffset): Boolean = offset == other

@JvmName("toStringOf")
fun toStringOf(offset: androidx.compose.ui.unit.IntOffset): String = offset.toString()
