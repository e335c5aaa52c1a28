/*
 * Replays a call to ActivityEditorScreen.DayOverrides with the activity, timed item, flag and
 * default mask captured at construction.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.TimedItem;

public final class ActivityCardPanel implements q2.e_2 {
    public final Activity activity;
    public final TimedItem state;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    public ActivityCardPanel(Activity activity, TimedItem timedItem, boolean z, int i, int i2) {
        this.activity = activity;
        this.state = timedItem;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The flags passed to h are unboxed and dropped. The stored changed value, with its lowest
        // bit set by the | 1, is what goes through D.e_2.b0.
        ActivityEditorScreen.DayOverrides(this.activity, this.state, this.flag, (D.q_2) composer, D.e_2.b0(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
