// Stands for androidx.compose.foundation.layout.Arrangement (its constants and spacedBy) under minified names.
package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object j_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmStatic
    fun a(): Arrangement.Horizontal = Arrangement.Start

    @JvmStatic
    fun h(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** spacedBy with a whole number of dp, as Kotlin callers write it. */
    @JvmStatic
    fun h(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
