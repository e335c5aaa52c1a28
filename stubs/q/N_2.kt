// Stands for the gesture loop of androidx.compose.foundation.gestures (awaitEachGesture): while the
// caller's context is active it runs the block, then waits until every pointer is up.
package q

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun N_2(context: CoroutineContext, block: q2.e_2<Any?, Any?, Any?>, completion: Any?): suspend AwaitPointerEventScope.() -> Unit = {
    val gesture = block as suspend AwaitPointerEventScope.() -> Unit
    while (context.isActive) {
        try {
            gesture()
            awaitAllPointersUp()
        } catch (e: CancellationException) {
            if (context.isActive) awaitAllPointersUp() else throw e
        }
    }
}

private suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
    if (currentEvent.changes.any { it.pressed }) {
        do {
            val event = awaitPointerEvent(PointerEventPass.Final)
        } while (event.changes.any { it.pressed })
    }
}
