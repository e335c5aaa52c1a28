// Stands for androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(key, block) under a.
package h0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

object x_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(modifier: Modifier, key: Any?, block: Function2<*, *, *>): Modifier =
        modifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
}
