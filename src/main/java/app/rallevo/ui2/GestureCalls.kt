package app.rallevo.ui2

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Runs the drag gesture loop of the scope with the compiled handlers: start (Offset), end, cancel
 * and drag (change, amount), until the scope ends.
 */
@Suppress("UNCHECKED_CAST")
suspend fun awaitEffect(scope: PointerInputScope, onDragStart: Any, onDragEnd: Any, onDragCancel: Any, onDrag: Any) {
    val start = onDragStart as (Offset) -> Any?
    val end = onDragEnd as () -> Any?
    val cancel = onDragCancel as () -> Any?
    val drag = onDrag as (PointerInputChange, Offset) -> Any?
    scope.detectDragGestures(onDragStart = { start(it) }, onDragEnd = { end() }, onDragCancel = { cancel() }) { change, amount -> drag(change, amount) }
}

/** Clears a busy flag once its work has ended. */
fun MutableState<Boolean>.resetFlag() {
    value = false
}
