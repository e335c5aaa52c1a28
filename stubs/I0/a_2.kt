// Stands for androidx.compose.ui.unit.Constraints' members on the packed value (bounded and max width).
@file:JvmName("a_2")

package I0

import androidx.compose.ui.unit.Constraints

@JvmName("d")
fun d(constraints: Constraints): Boolean = constraints.hasBoundedWidth

@JvmName("h")
fun h(constraints: Constraints): Int = constraints.maxWidth
