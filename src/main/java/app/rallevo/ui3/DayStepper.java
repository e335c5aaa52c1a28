package app.rallevo.ui3;

/**
 * kind 0 moves the stepper's date back one step and any other kind moves it forward one. The step
 * (the period's unit and count) comes from the date state.
 */
public final class DayStepper implements q2.a_2 {
    public final int kind;
    public final calendar.DateState state;

    public DayStepper(calendar.DateState stepperState, int kind) {
        this.kind = kind;
        this.state = stepperState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                calendar.DateState stepperState = this.state;
                stepperState.step(-1);
                return kotlin.Unit.INSTANCE;
            default:
                calendar.DateState stepperState2 = this.state;
                stepperState2.step(1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
