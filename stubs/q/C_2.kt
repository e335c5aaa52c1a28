// Stands for androidx.compose.foundation.gestures.DragGestureDetectorKt: the mouse-to-touch slop ratio (a), awaitDragOrCancellation (b) and drag (c).
package q

import androidx.compose.foundation.gestures.awaitDragOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

object C_2 {
    // The mouse slop (0.125 dp) over the default touch slop (18 dp).
    @JvmField
    val a: Float = 0.125f / 18f

    // Called as b(scope, pointerId) and c(scope, pointerId, onDrag) inside the restricted pointer scope, so each is a
    // function value whose receiver is that scope.
    @JvmField
    val b: suspend AwaitPointerEventScope.(PointerId) -> PointerInputChange? = { pointerId -> awaitDragOrCancellation(pointerId) }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val c: suspend AwaitPointerEventScope.(PointerId, Any) -> Boolean = { pointerId, onDrag ->
        drag(pointerId) { change -> (onDrag as (PointerInputChange) -> Any?)(change) }
    }
}
