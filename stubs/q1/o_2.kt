// Stands for androidx.glance.layout.PaddingDimension made from a dp value.
@file:JvmName("o_2")

package q1

import androidx.compose.ui.unit.dp
import androidx.glance.layout.PaddingDimension

fun a(value: Float): PaddingDimension = PaddingDimension(value.dp)
