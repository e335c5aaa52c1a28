// Stands for androidx.glance.unit.FixedColorProvider made from a packed Compose color.
@file:JvmName("h_2")

package v1

import androidx.compose.ui.graphics.Color
import androidx.glance.unit.FixedColorProvider

fun a(color: Long): FixedColorProvider = FixedColorProvider(Color(color.toULong()))
