/*
 * Holds one MonitorItem and flags, and renders the item through ActivityRules on invoke. Mode 0
 * calls renderMonitorItem and any other mode calls renderMonitorDetails, each with the first
 * argument cast to q_2 and the flags with their lowest bit set passed through D.e_2.b0.
 */
package app.rallevo.ui3;

import D.q_2;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.MonitorItem;
import kotlin.Unit;
import q2.Function2;

public final class ScreenUpdater implements Function2 {
    // Selects which monitor composable is re-invoked.
    public final int mode;
    public final MonitorItem owner;
    public final int flags;

    /**
     * The first int is flags and the second is mode.
     */
    public ScreenUpdater(MonitorItem monitorItem, int i, int i2) {
        this.mode = i2;
        this.owner = monitorItem;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int value;
        q_2 composer;
        // value holds the mode for the switch and is then reused for the adjusted flags.
        value = this.mode;
        composer = (q_2) obj;
        ((Integer) obj2).intValue();
        switch (value) {
            case 0:
                value = this.flags;
                MonitorItem monitorItem = this.owner;
                value = D.e_2.b0(value | 1);
                ActivityRules.renderMonitorItem(monitorItem, composer, value);
                return Unit.INSTANCE;
            default:
                value = this.flags;
                MonitorItem monitorItem2 = this.owner;
                value = D.e_2.b0(value | 1);
                ActivityRules.renderMonitorDetails(monitorItem2, composer, value);
                return Unit.INSTANCE;
        }
    }
}
