// Stands for androidx.compose.foundation's scrollable clip modifiers (ClipScrollableContainer: b horizontal, c vertical).
package o

import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier

object z_2 {
    @JvmField
    val b: Modifier = Modifier.clipScrollableContainer(Orientation.Horizontal)

    @JvmField
    val c: Modifier = Modifier.clipScrollableContainer(Orientation.Vertical)
}
