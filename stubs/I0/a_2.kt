// Stands for androidx.compose.ui.unit.Constraints' members on the packed value (bounded and max width/height).
@file:JvmName("a_2")

package I0

import androidx.compose.ui.unit.Constraints

@JvmName("c")
fun c(constraints: Constraints): Boolean = constraints.hasBoundedHeight

@JvmName("d")
fun d(constraints: Constraints): Boolean = constraints.hasBoundedWidth

@JvmName("g")
fun g(constraints: Constraints): Int = constraints.maxHeight

@JvmName("h")
fun h(constraints: Constraints): Int = constraints.maxWidth
