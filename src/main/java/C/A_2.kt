package C

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

/**
 * R8 lambda group. Kind 0 is the drag step of a handle drag: the observer gets the change's move,
 * and the change is consumed.
 */
class A_2(private val observer: y.Z_2, private val kind: Int) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        observer.onDrag(change.positionChange())
        change.consume()
    }
}
