// Stands for androidx.compose.foundation.layout.Arrangement (its constants and spacedBy) under minified names.
@file:JvmName("j_2")

package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

@JvmField val a: Arrangement.Horizontal = Arrangement.Start
@JvmField val b: Arrangement.Vertical = Arrangement.Top
@JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
@JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

fun a(): Arrangement.Horizontal = Arrangement.Start

fun h(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
