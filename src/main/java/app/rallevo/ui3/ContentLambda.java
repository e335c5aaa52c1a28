/*
 * Compose content lambda that renders ActivityRules.AppointmentContent for the captured
 * AppointmentKey, using the composer it is invoked with. The variant number is stored, but every
 * branch makes the same call, so it does not change what is rendered.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;
import kotlin.Unit;
import q2.Function2;

public final class ContentLambda implements Function2 {
    public final int $$changed;
    public final AppointmentKey $state;
    public final int variant;

    public ContentLambda(AppointmentKey appointmentKey, int changed, int variant) {
        this.variant = variant;
        this.$state = appointmentKey;
        this.$$changed = changed;
    }

    @Override // q2.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags;
        D.q_2 composer = (D.q_2) composerArg;
        switch (this.variant) {
            case 0:
                // Sets the lowest bit of the captured changed flags before they go to D.e_2.b0;
                // for example, 6 becomes 7 and 7 stays 7.
                flags = D.e_2.b0(this.$$changed | 1);
                ActivityRules.AppointmentContent(this.$state, composer, flags);
                break;
            case 1:
                flags = D.e_2.b0(this.$$changed | 1);
                ActivityRules.AppointmentContent(this.$state, composer, flags);
                break;
            default:
                flags = D.e_2.b0(this.$$changed | 1);
                ActivityRules.AppointmentContent(this.$state, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
