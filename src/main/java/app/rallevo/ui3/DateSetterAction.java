/*
 * Callback that takes a LocalDate: kind 0 passes the date to target.setTo, and any other kind
 * writes it into target.from cast to a MutableState.
 */
package app.rallevo.ui3;

import java.time.LocalDate;

public final class DateSetterAction implements q2.c_2 {
    public final int kind;
    public final calendar.DateState target;

    public DateSetterAction(calendar.DateState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object i(Object obj) {
        int kind = this.kind;
        LocalDate date = (LocalDate) obj;
        switch (kind) {
            case 0: {
                r2.i_2.e(date, "it");
                target.setTo(date);
                break;
            }

            // Every kind other than 0 lands here, so only kind 0 goes through setTo.
            default: {
                r2.i_2.e(date, "it");
                ((androidx.compose.runtime.MutableState) this.target.from).setValue(date);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;

    }
}
