/*
 * Holds an activity, two DateWindows, an enabled flag, flags and an index, and passes them all to
 * ActivityRules.showRangeSelector on invoke, with the first invoke argument cast to q_2. Before
 * the call the lowest bit of flags is set and the result goes through D.e_2.b0, so stored flags of
 * 4 become 5.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.DateWindow;
import D.q_2;
import q2.Function2;
import kotlin.Unit;

public final class RangeUpdater implements Function2 {
    public final int mode;
    public final Activity activity;
    public final DateWindow from;
    public final boolean enabled;
    public final DateWindow to;
    public final int flags;
    public final int index;

    /**
     * The three trailing ints are flags, index and mode, in that order.
     */
    public RangeUpdater(Activity activity2, DateWindow activityContext, boolean z, DateWindow activityDefs, int i, int i2, int i3) {
        this.mode = i3;
        this.activity = activity2;
        this.from = activityContext;
        this.enabled = z;
        this.to = activityDefs;
        this.flags = i;
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer;
        int changedFlags;
        switch (this.mode) {
            case 0:
                composer = (q_2) obj;
                ((Integer) obj2).intValue();
                changedFlags = D.e_2.b0(this.flags | 1);
                ActivityRules.showRangeSelector(this.activity, this.from, this.enabled, this.to, composer, changedFlags, this.index);
                return Unit.INSTANCE;
            default:
                composer = (q_2) obj;
                ((Integer) obj2).intValue();
                changedFlags = D.e_2.b0(this.flags | 1);
                ActivityRules.showRangeSelector(this.activity, this.from, this.enabled, this.to, composer, changedFlags, this.index);
                return Unit.INSTANCE;
        }
    }
}
