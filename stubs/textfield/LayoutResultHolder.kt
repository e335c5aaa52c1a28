// Stands for androidx.compose.foundation.text.TextLayoutResultProxy: the text field's current layout (result).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package textfield

import androidx.compose.foundation.text.TextLayoutResultProxy
import textlayout.TextLayout

class LayoutResultHolder(@JvmField val real: TextLayoutResultProxy) {
    @JvmField
    val result: TextLayout = TextLayout(real.value)
}
