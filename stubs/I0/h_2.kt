// Stands for androidx.compose.ui.unit.IntOffset boxed from its packed value.
@file:JvmName("h_2")

package I0

import androidx.compose.ui.unit.IntOffset

@JvmName("a")
fun intOffset(packed: Long): IntOffset? = IntOffset((packed shr 32).toInt(), packed.toInt())
