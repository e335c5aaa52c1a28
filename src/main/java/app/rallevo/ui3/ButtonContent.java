/*
 * Bundles a target's title, subtitle, period item, value, enabled flag and layout flags, and when
 * invoked with a D.q_2 and an Integer, passes them to ActivityViews.showTargetDetails and returns
 * Unit.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.PeriodItem;
import kotlin.Unit;
import q2.Function2;

public final class ButtonContent implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final PeriodItem buttonState;
    public final Double value;
    public final Boolean enabled;
    public final int flags;

    public ButtonContent(String title, String subtitle, PeriodItem periodItem, Double value, Boolean enabled, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.buttonState = periodItem;
        this.value = value;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override // q2.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so kind does not change the outcome; every value of
        // kind reaches showTargetDetails with the same arguments.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // The stored flags reach showTargetDetails with bit 0 set, via D.e_2.b0.
                ActivityViews.showTargetDetails(this.title, this.subtitle, this.buttonState, this.value, this.enabled, (D.q_2) obj, D.e_2.b0(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                ActivityViews.showTargetDetails(this.title, this.subtitle, this.buttonState, this.value, this.enabled, (D.q_2) obj, D.e_2.b0(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
