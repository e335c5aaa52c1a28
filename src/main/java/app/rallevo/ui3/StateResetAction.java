/*
 * A parameterless action over one MutableState, with id choosing what it writes. It can write a
 * fixed value (true, false, "0", null, 4, 5, e2.x_2.f or a MarkStatus), toggle a Boolean, step an
 * integer by one, move a LocalDate 30 days back, or move a YearMonth one month within bounds. The
 * state must already hold the type the chosen case reads, or the cast throws ClassCastException.
 */
package app.rallevo.ui3;

import app.rallevo.core.MarkStatus;
import app.rallevo.ui2.StateValues;

import java.time.LocalDate;
import java.time.YearMonth;

public final class StateResetAction implements q2.a_2 {
    public final int id;
    /**
     * Owned by the caller; each call reads and writes this same state, so toggles and steps build
     * on the value left by the previous call.
     */
    public final androidx.compose.runtime.MutableState state;

    public StateResetAction(androidx.compose.runtime.MutableState state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.id) {
            case 0:
                this.state.setValue(e2.x_2.f);
                break;
            case 1:
                this.state.setValue(true);
                break;
            case 2:
                this.state.setValue(false);
                break;
            case 3:
                androidx.compose.runtime.MutableState mutableState = this.state;
                // Toggle: true becomes false and back again. A null value throws
                // NullPointerException on unboxing. Cases 4 and 15 do the same.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 4:
                androidx.compose.runtime.MutableState mutableState2 = this.state;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                break;
            case 5:
                androidx.compose.runtime.MutableState mutableState3 = this.state;
                // Steps back across month and year boundaries as LocalDate handles them; day 40 of
                // a year becomes day 10 of that year.
                mutableState3.setValue(((LocalDate) mutableState3.getValue()).minusDays(30L));
                break;
            case 6:
                // StateValues.intOf supplies the current int; 0 becomes -1 with no lower bound,
                // and in case 7 Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE.
                this.state.setValue(Integer.valueOf(StateValues.intOf(this.state) - 1));
                break;
            case 7:
                this.state.setValue(Integer.valueOf(StateValues.intOf(this.state) + 1));
                break;
            case 8:
                this.state.setValue("0");
                break;
            case 9:
                this.state.setValue(null);
                break;
            case 10:
                // Do not go before January 1900
                if (((YearMonth) this.state.getValue()).compareTo(YearMonth.of(1900, 1)) > 0) {
                    androidx.compose.runtime.MutableState mutableState4 = this.state;
                    mutableState4.setValue(((YearMonth) mutableState4.getValue()).minusMonths(1L));
                }
                break;
            case 11:
                // Do not go past December 2200
                if (((YearMonth) this.state.getValue()).compareTo(YearMonth.of(2200, 12)) < 0) {
                    androidx.compose.runtime.MutableState mutableState5 = this.state;
                    mutableState5.setValue(((YearMonth) mutableState5.getValue()).plusMonths(1L));
                }
                break;
            case 12:
                this.state.setValue(false);
                break;
            case 13:
                this.state.setValue(5);
                break;
            case 14:
                this.state.setValue(4);
                break;
            case 15:
                androidx.compose.runtime.MutableState mutableState6 = this.state;
                mutableState6.setValue(Boolean.valueOf(!((Boolean) mutableState6.getValue()).booleanValue()));
                break;
            case 16:
                this.state.setValue(false);
                break;
            case 17:
                this.state.setValue(true);
                break;
            case 18:
                this.state.setValue(MarkStatus.CANCELLED);
                break;
            case 19:
                this.state.setValue(MarkStatus.ATTENDED);
                break;
            case 20:
                this.state.setValue(MarkStatus.MISSED);
                break;
            // Any id above 20 or below 0 sets CANCELLED, the same as case 18.
            default:
                this.state.setValue(MarkStatus.CANCELLED);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
