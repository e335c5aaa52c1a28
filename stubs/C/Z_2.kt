@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for the pointer-input block of a text field's selection handle: detectDownAndDragGesturesWithObserver with the handle's drag observer.
package C

import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.ui.input.pointer.PointerInputScope

class Z_2(observer: Any, @Suppress("UNUSED_PARAMETER") continuation: Any?) : q2.e_2<Any?, Any?, Any?> {
    private val block: suspend PointerInputScope.() -> Unit = {
        detectDownAndDragGesturesWithObserver((observer as V_2).observer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun h(scope: Any?, continuation: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
