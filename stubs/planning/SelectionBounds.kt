@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("SelectionBounds")
// Stands for androidx.compose.foundation.text.selection.SelectionManagerKt.visibleBounds (the part of a layout visible in the root, in its own coordinates).
package planning

import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

fun boundsOf(coordinates: LayoutCoordinates): Rect = coordinates.visibleBounds()
