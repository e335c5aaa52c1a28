// Stands for androidx.glance.unit.Dimension.Dp made from a dp value.
@file:JvmName("c_2")

package v1

import androidx.compose.ui.unit.dp
import androidx.glance.unit.Dimension

fun a(value: Float): Dimension.Dp = Dimension.Dp(value.dp)
