/*
 * Forwards a stored list, ratio and flag value, together with the caller's composer, to
 * ActivityRules.renderChangedFlags each time it is invoked.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;
import java.util.ArrayList;

public final class ChangedFlagsContent implements q2.Function2 {
    public final ArrayList items;
    public final double ratio;
    public final int changedFlags;

    public ChangedFlagsContent(ArrayList items, double ratio, int changedFlags) {
        this.items = items;
        this.ratio = ratio;
        this.changedFlags = changedFlags;
    }

    @Override // q2.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).getClass();
        ActivityRules.renderChangedFlags(this.items, this.ratio, (D.q_2) composerObj, D.e_2.b0(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
