/*
 * Acts, by kind, on four MutableState values shared with the caller. Kind 0 sets visible, hours
 * and minutes to null and display to e2.x_2.f; any other kind flips visible and rebuilds display
 * from hours and minutes joined by a colon.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimerAction implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState visible;
    public final androidx.compose.runtime.MutableState hours;
    public final androidx.compose.runtime.MutableState minutes;
    public final androidx.compose.runtime.MutableState display;

    public TimerAction(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, int i2) {
        this.kind = i2;
        this.visible = mutableState;
        this.hours = mutableState2;
        this.minutes = mutableState3;
        this.display = mutableState4;
    }

    @Override
    public final Object invoke() {
        int i2 = this.kind;
        androidx.compose.runtime.MutableState mutableState = this.visible;
        switch (i2) {
            case 0:
                mutableState.setValue(null);
                this.hours.setValue(null);
                this.minutes.setValue(null);
                this.display.setValue(e2.x_2.f);
                return Unit.INSTANCE;
            default:
                // Negates the Boolean currently held in visible.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                // Hours and minutes must both hold numbers here; each goes through twoDigits, and
                // the two results, with a colon between them, are passed to A1.d_2.u.
                this.display.setValue(A1.d_2.u(ActivityScreensKt.twoDigits(((Number) this.hours.getValue()).intValue()), ":", ActivityScreensKt.twoDigits(((Number) this.minutes.getValue()).intValue())));
                return Unit.INSTANCE;
        }
    }
}
