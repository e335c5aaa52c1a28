/*
 * Handles a drag by consuming the pointer change and adding the drag amount to two float offsets
 * held in state, each clamped to its limit.
 */
package app.rallevo.ui3;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputChange;
import q2.e_2;
import s1.S_2;
import V.c_2;

public final class PanOffsetHandler implements e_2 {
    public final float maxX;
    public final float maxY;
    public final MutableFloatState offsetX;
    public final MutableFloatState offsetY;

    public PanOffsetHandler(float f, float f2, MutableFloatState offsetX, MutableFloatState offsetY) {
        this.maxX = f;
        this.maxY = f2;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        PointerInputChange change = (PointerInputChange) obj;
        long j = c_2.a(obj2);
        // Consuming marks the change as used, so other pointer handlers can tell it was already
        // handled.
        change.consume();
        // Both offsets are kept within [0, max] while dragging.
        MutableFloatState xState = this.offsetX;
        float currentX = xState.getFloatValue();
        // For example, with maxX 100 and a stored 90, a drag of 25 gives 115, which is stored as
        // 100. A drag of -120 gives -30, which is stored as 0.
        xState.setFloatValue(S_2.j(c_2.d(j) + currentX, 0.0f, this.maxX));
        MutableFloatState yState = this.offsetY;
        float currentY = yState.getFloatValue();
        yState.setFloatValue(S_2.j(c_2.e(j) + currentY, 0.0f, this.maxY));
        return Unit.INSTANCE;
    }
}
