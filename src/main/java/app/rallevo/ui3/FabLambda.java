/*
 * Replays an ActivityRules.PositionedFab call with the stored offsets, position and changed value.
 * It sets the lowest bit of the changed value before D.e_2.b0 and ignores the integer argument.
 */
package app.rallevo.ui3;

import app.rallevo.core.FabPos;

public final class FabLambda implements q2.Function2 {
    public final float offsetX;
    public final float offsetY;
    public final FabPos fabPos;
    public final int $$changed;

    public FabLambda(float offsetX, float offsetY, FabPos fabPos, int i) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.fabPos = fabPos;
        this.$$changed = i;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        ((Integer) changed).intValue();
        app.rallevo.ui2.ActivityRules.PositionedFab(this.offsetX, this.offsetY, this.fabPos, (D.q_2) composer, D.e_2.b0(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
