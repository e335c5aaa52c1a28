// Stands for androidx.compose.ui.unit.Density's conversions (px to dp, dp to whole px) under minified names.
@file:JvmName("b_2")

package I0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

fun g0(density: Density, px: Int): Float = with(density) { px.toDp().value }

fun l(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }
