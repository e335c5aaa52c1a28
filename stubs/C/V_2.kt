/*
 * Each call goes to the handle's drag observer; c is onStart, a onStop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for the drag observer of a text field's selection handle: TextFieldSelectionManager.handleDragObserver(isStartHandle).
package C

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset

class V_2 internal constructor(manager: TextFieldSelectionManager, isStartHandle: Boolean) : y.Z_2 {
    internal val observer = manager.handleDragObserver(isStartHandle)

    override fun onDown(point: Offset) = observer.onDown(point)

    override fun onUp() = observer.onUp()

    override fun c(startPoint: Offset) = observer.onStart(startPoint)

    override fun onDrag(delta: Offset) = observer.onDrag(delta)

    override fun a() = observer.onStop()

    override fun onCancel() = observer.onCancel()
}
