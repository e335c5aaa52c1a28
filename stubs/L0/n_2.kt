// Stands for androidx.compose.ui.window.AndroidPopup_androidKt (Popup with alignment and offset).
@file:JvmName("n_2")

package L0

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

@Composable
@JvmName("b")
fun b(
    alignment: Alignment,
    offset: IntOffset,
    onDismissRequest: () -> Unit,
    properties: PopupProperties,
    content: @Composable () -> Unit,
) {
    Popup(alignment, offset, onDismissRequest, properties, content)
}
