// Stands for androidx.compose.ui.layout.LayoutCoordinates: localToWindow on a packed offset.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package coordinates

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class LayoutPosition(@JvmField val real: LayoutCoordinates) {
    fun toWindow(offset: Long): Long = real.localToWindow(Offset(offset)).packedValue
}
