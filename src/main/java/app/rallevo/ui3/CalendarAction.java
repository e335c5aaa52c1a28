/*
 * Renders ActivityRules.showPauseRequest for the stored pause request with the composer given to
 * invoke, passing the flags with bit 0 set through D.e_2.b0.
 */
package app.rallevo.ui3;

import D.q_2;
import app.rallevo.ui2.ActivityRules;
import kotlin.Unit;
import q2.Function2;

public final class CalendarAction implements Function2 {
    public final int kind;
    public final PauseRequest request;
    public final int changed;

    public CalendarAction(PauseRequest pauseRequest, int changed, int kind) {
        this.kind = kind;
        this.request = pauseRequest;
        this.changed = changed;
    }

    @Override // q2.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so the kind value does not change what is rendered.
        switch(this.kind) {
            case 0:
                // Unboxing the second argument only confirms it is a non-null Integer; its value
                // is not used.
                q_2 composer = (q_2) obj;
                ((Integer) obj2).intValue();
                ActivityRules.showPauseRequest(this.request, composer, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
            default:
                q_2 composer2 = (q_2) obj;
                ((Integer) obj2).intValue();
                ActivityRules.showPauseRequest(this.request, composer2, D.e_2.b0(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
