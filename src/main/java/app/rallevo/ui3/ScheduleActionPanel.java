/*
 * Replays a call to ScreensKt.Toggle with the enabled state, callback and modifier captured at
 * construction. The flags passed to h are ignored, the stored changed value goes through D.e_2.b0
 * with bit 0 set, and no defaults mask is passed.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ScreensKt;

public final class ScheduleActionPanel implements q2.e_2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 callback;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ScheduleActionPanel(boolean enabled, kotlin.jvm.functions.Function1 function1, androidx.compose.ui.Modifier modifier, int i) {
        this.enabled = enabled;
        this.callback = function1;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        ((Integer) changed).intValue();
        ScreensKt.Toggle(this.enabled, this.callback, this.modifier, (D.q_2) composer, D.e_2.b0(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
