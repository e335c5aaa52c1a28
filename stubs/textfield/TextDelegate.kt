// Stands for androidx.compose.foundation.text.LegacyTextFieldState: the text field's layout result and its coordinates.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package textfield

import androidx.compose.foundation.text.LegacyTextFieldState
import coordinates.LayoutPosition

class TextDelegate(@JvmField val real: LegacyTextFieldState) {
    fun layoutResult(): LayoutResultHolder? = real.layoutResult?.let { LayoutResultHolder(it) }

    fun coordinates(): LayoutPosition? = real.layoutCoordinates?.let { LayoutPosition(it) }
}
