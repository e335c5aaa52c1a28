package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 clears visible, hours and minutes and resets display. Any other kind toggles visible and
 * rebuilds display from hours and minutes.
 */
public final class TimerAction implements Function0 {
    public final int kind;
    public final D.f0_2 visible;
    public final D.f0_2 hours;
    public final D.f0_2 minutes;
    public final D.f0_2 display;

    public TimerAction(D.f0_2 mutableState, D.f0_2 mutableState2, D.f0_2 mutableState3, D.f0_2 mutableState4, int i2) {
        this.kind = i2;
        this.visible = mutableState;
        this.hours = mutableState2;
        this.minutes = mutableState3;
        this.display = mutableState4;
    }

    @Override
    public final Object invoke() {
        int i2 = this.kind;
        D.f0_2 mutableState = this.visible;
        switch (i2) {
            case 0:
                mutableState.setValue(null);
                this.hours.setValue(null);
                this.minutes.setValue(null);
                this.display.setValue(e2.x_2.f);
                return Unit.INSTANCE;
            default:
                // Requires visible, hours and minutes to hold non-null values. Kind 0 leaves all
                // three null.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                // The display is the two twoDigits results joined by ":".
                this.display.setValue(A1.d_2.u(ActivityScreensKt.twoDigits(((Number) this.hours.getValue()).intValue()), ":", ActivityScreensKt.twoDigits(((Number) this.minutes.getValue()).intValue())));
                return Unit.INSTANCE;
        }
    }
}
