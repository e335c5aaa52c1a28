// Stands for androidx.compose.ui.input.pointer.PointerEventKt (changedToDown, changedToUp) and PointerType equality with its int value.
package h0

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp

object r_2 {
    @JvmStatic
    fun a(change: PointerInputChange): Boolean = change.changedToDown()

    @JvmStatic
    fun b(change: PointerInputChange): Boolean = change.changedToUp()

    /**
     * Values outside 0..4 throw here; PointerType's own int comparison gives false.
     */
    @JvmStatic
    @JvmName("e")
    fun e(type: PointerType, value: Int): Boolean =
        type == listOf(PointerType.Unknown, PointerType.Touch, PointerType.Mouse, PointerType.Stylus, PointerType.Eraser)[value]
}
