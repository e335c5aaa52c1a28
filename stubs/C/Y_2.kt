@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for the offset provider of a text field's selection handle: TextFieldSelectionManager.getHandlePosition(isStartHandle).
package C

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset

internal class Y_2(private val manager: TextFieldSelectionManager, private val isStartHandle: Boolean) : OffsetProvider {
    override fun provide(): Offset = manager.getHandlePosition(isStartHandle)
}
