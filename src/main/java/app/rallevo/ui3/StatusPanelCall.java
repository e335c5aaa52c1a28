/*
 * Replays a call to ScreensKt.EditSheet with the stored EditScope and the stored changed value,
 * with bit 0 set, through D.e_2.b0. The constructor takes changed second and stage third. Both
 * stage branches make the same call, so stage does not change what is rendered.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ScreensKt;

public final class StatusPanelCall implements q2.e_2 {
    public final int stage;
    public final EditScope state;
    public final int changed;

    public StatusPanelCall(EditScope editScope, int i, int i2) {
        this.stage = i2;
        this.state = editScope;
        this.changed = i;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        ((Integer) changed).intValue();
        switch (this.stage) {
            case 0:
                ScreensKt.EditSheet(this.state, (D.q_2) composer, D.e_2.b0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ScreensKt.EditSheet(this.state, (D.q_2) composer, D.e_2.b0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
