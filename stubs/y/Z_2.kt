// Stands for androidx.compose.foundation.text.TextDragObserver (internal to foundation; onStart and onStop under c and a).
package y

import androidx.compose.ui.geometry.Offset

interface Z_2 {
    fun onDown(point: Offset)

    fun onUp()

    fun c(startPoint: Offset)

    fun onDrag(delta: Offset)

    fun a()

    fun onCancel()
}
