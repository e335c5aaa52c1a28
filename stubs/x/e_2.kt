// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (CircleShape, RoundedCornerShape(dp)).
@file:JvmName("e_2")

package x

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

@JvmField val a: RoundedCornerShape = CircleShape

fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
