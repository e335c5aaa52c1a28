// Stands for androidx.compose.ui.text.input.TextFieldValue's selection as its packed value (humanised name).
package input

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

object EditingValue {
    @JvmStatic
    @JvmName("selection")
    fun selection(value: TextFieldValue): TextRange = value.selection
}
