/*
 * When invoked through a, sets $visible$delegate to false, snaps the x state to one horizontal
 * edge and recomputes the y state. It then reports the new position to HomeViewModel as a FabPos
 * of two fractions. The x and y MutableFloatStates are shared with the caller and written in
 * place. The fractions are read from those freshly written values, so the steps must stay in this
 * order.
 */
package app.rallevo.ui3;

import app.rallevo.core.FabPos;

public final class FabPositionCalculator implements q2.a_2 {
    public final float $containerHeightPx;
    public final float $containerWidthPx;
    public final float $fabSizePx;
    public final float $marginPx;
    public final float $maxX;
    public final float $maxY;
    public final float $moved;
    public final HomeViewModel $this_FloatingActionButton;
    public final androidx.compose.runtime.MutableState $visible$delegate;
    public final androidx.compose.runtime.MutableFloatState $x;
    public final androidx.compose.runtime.MutableFloatState $y;

    public FabPositionCalculator(float f, float f2, float f3, float f4, float f5, HomeViewModel uiHost, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableFloatState floatState, androidx.compose.runtime.MutableFloatState floatState2, float f6, float f7) {
        this.$moved = f;
        this.$containerWidthPx = f2;
        this.$fabSizePx = f3;
        this.$maxX = f4;
        this.$maxY = f5;
        this.$this_FloatingActionButton = uiHost;
        this.$visible$delegate = mutableState;
        this.$x = floatState;
        this.$y = floatState2;
        this.$marginPx = f6;
        this.$containerHeightPx = f7;
    }

    @Override
    public final Object a() {
        float f = 2;
        this.$visible$delegate.setValue(Boolean.FALSE);
        // Example with containerWidth 1000, moved 100 and fabSize 16: an x of 300 gives 50 + 300 =
        // 350 < 500, so x becomes 16. An x of 600 gives 650, so x becomes 1000 - 100 - 16 = 884.
        androidx.compose.runtime.MutableFloatState floatState = this.$x;
        // Snap to whichever horizontal edge is nearer
        floatState.setFloatValue((this.$moved / f) + floatState.getFloatValue() < this.$containerWidthPx / f ? this.$fabSizePx : this.$containerWidthPx - this.$moved - this.$fabSizePx);
        androidx.compose.runtime.MutableFloatState floatState2 = this.$y;
        // Unlike x, y is not picked between two fixed edges. Its new value is s1.S_2.j applied to
        // the current y, $marginPx and s1.S_2.e(containerHeight - moved - fabSize, marginPx).
        floatState2.setFloatValue(s1.S_2.j(floatState2.getFloatValue(), this.$marginPx, s1.S_2.e(this.$containerHeightPx - this.$moved - this.$fabSizePx, this.$marginPx)));
        float f2 = 0;
        // Both fractions divide the just-updated positions by $maxX and $maxY and pass the result
        // through s1.S_2.j with 0 and 1.0f. For example, x 884 over maxX 884 gives 1.0.
        float fCoerceIn = s1.S_2.j(floatState.getFloatValue() / this.$maxX, f2, 1.0f);
        float fCoerceIn2 = s1.S_2.j(floatState2.getFloatValue() / this.$maxY, f2, 1.0f);
        FabPos fabPos = new FabPos(fCoerceIn, fCoerceIn2);
        HomeViewModel uiHost = this.$this_FloatingActionButton;
        // The FabPos is wrapped in an ActionRunnable with id 3 and handed to performAction
        // together with a new C2.w_2(16).
        uiHost.performAction(new ActionRunnable(uiHost, 3, fabPos), new C2.w_2(16));
        return kotlin.Unit.INSTANCE;
    }
}
