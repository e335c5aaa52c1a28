@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("MouseDrag")
// Stands for the drag step of foundation's mouse selection: the observer extends the selection to the change's position with the press's adjustment, and the change is consumed when it did.
package selection

import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.ui.input.pointer.PointerInputChange

fun dragStep(observer: Any, change: PointerInputChange, adjustment: Any) {
    if ((observer as MouseSelectionObserver).onDrag(change.position, adjustment as SelectionAdjustment)) {
        change.consume()
    }
}
