// Stands for androidx.glance.unit.Dimension.Dp (the type, and made from a dp value).
@file:JvmName("c_2")

package v1

import androidx.compose.ui.unit.dp
import androidx.glance.unit.Dimension

fun a(value: Float): Dimension.Dp = Dimension.Dp(value.dp)

typealias c_2 = androidx.glance.unit.Dimension.Dp
