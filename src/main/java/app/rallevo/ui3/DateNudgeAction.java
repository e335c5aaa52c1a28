/*
 * Steps a date held in state by one unit within a range, or flips a Boolean flag and resets the
 * target, depending on mode. In modes 0 to 3, state holds a DateRange and target a LocalDate. From
 * mode 4 on, state holds the flag and target is reset to x_2.f.
 */
package app.rallevo.ui3;

import androidx.compose.runtime.MutableState;
import app.rallevo.ui2.ActivityEditorScreen;
import kotlin.Unit;
import e2.x_2;
import java.time.LocalDate;
import q2.a_2;

public final class DateNudgeAction implements a_2 {
    public final int mode;
    public final MutableState state;
    public final MutableState target;

    public DateNudgeAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.mode = i;
        this.state = mutableState;
        this.target = mutableState2;
    }

    @Override
    public final Object a() {
        // Modes 0-3 move the target date one step back or forward; the others toggle the flag and reset the target.
        switch (this.mode) {
            // Modes 0 and 2 perform the same backward step, and modes 1 and 3 the same forward
            // step. computeDate receives the range, the current target and -1 or 1.
            case 0:
                DateRange value = (DateRange) this.state.getValue();
                MutableState mutableState = this.target;
                mutableState.setValue(ActivityEditorScreen.computeDate(value, (LocalDate) mutableState.getValue(), -1));
                return Unit.INSTANCE;
            case 1:
                DateRange value2 = (DateRange) this.state.getValue();
                MutableState mutableState2 = this.target;
                mutableState2.setValue(ActivityEditorScreen.computeDate(value2, (LocalDate) mutableState2.getValue(), 1));
                return Unit.INSTANCE;
            case 2:
                DateRange value3 = (DateRange) this.state.getValue();
                MutableState mutableState3 = this.target;
                mutableState3.setValue(ActivityEditorScreen.computeDate(value3, (LocalDate) mutableState3.getValue(), -1));
                return Unit.INSTANCE;
            case 3:
                DateRange value4 = (DateRange) this.state.getValue();
                MutableState mutableState4 = this.target;
                mutableState4.setValue(ActivityEditorScreen.computeDate(value4, (LocalDate) mutableState4.getValue(), 1));
                return Unit.INSTANCE;
            case 4:
                // Mode 4 reads the flag through readFlag before negating it. Mode 5 and the
                // default cast the stored value to Boolean directly, so a null there fails the
                // unboxing.
                MutableState mutableState5 = this.state;
                mutableState5.setValue(Boolean.valueOf(!ActivityEditorScreen.readFlag(mutableState5)));
                // In each flag mode, the target is reset only after the flag has changed.
                this.target.setValue(x_2.f);
                return Unit.INSTANCE;
            case 5:
                MutableState mutableState6 = this.state;
                mutableState6.setValue(Boolean.valueOf(!((Boolean) mutableState6.getValue()).booleanValue()));
                this.target.setValue(x_2.f);
                return Unit.INSTANCE;
            default:
                MutableState mutableState7 = this.state;
                mutableState7.setValue(Boolean.valueOf(!((Boolean) mutableState7.getValue()).booleanValue()));
                this.target.setValue(x_2.f);
                return Unit.INSTANCE;
        }
    }
}
