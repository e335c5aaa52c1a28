package app.rallevo.ui3;

import java.time.LocalDate;

/**
 * kind 0 moves the stepper's date back one step and any other kind moves it forward one. The step
 * size comes from the stepper's settings.
 */
public final class DayStepper implements q2.a_2 {
    public final int kind;
    public final pickers.StepperState state;

    public DayStepper(pickers.StepperState stepperState, int kind) {
        this.kind = kind;
        this.state = stepperState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                pickers.StepperState stepperState = this.state;
                stepperState.setDate(
                        app.rallevo.core.Schedule.stepDate(
                                stepperState.getSettings(),
                                (LocalDate) ((androidx.compose.runtime.MutableState) stepperState.dateState).getValue(),
                                -1));
                return d2.y_2.a;
            default:
                pickers.StepperState stepperState2 = this.state;
                stepperState2.setDate(
                        app.rallevo.core.Schedule.stepDate(
                                stepperState2.getSettings(),
                                (LocalDate) ((androidx.compose.runtime.MutableState) stepperState2.dateState).getValue(),
                                1));
                return d2.y_2.a;
        }
    }
}
