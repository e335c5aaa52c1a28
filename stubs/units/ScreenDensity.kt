// Stands for androidx.compose.ui.unit.Density's TextUnit-to-pixels conversion (humanised name).
package units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit

object ScreenDensity {
    @JvmStatic
    @JvmName("textUnitToPx")
    fun textUnitToPx(density: Density, unit: TextUnit): Float = with(density) { unit.toPx() }
}
