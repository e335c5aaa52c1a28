/*
 * Text field callback that writes the typed string into a PlanningFormState, either as text or
 * parsed to an int, with kind choosing the setter.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityEditorScreen;

public final class TextInputCallback implements q2.Function1 {
    public final int kind;
    public final PlanningFormState target;

    public TextInputCallback(PlanningFormState planningFormState, int kind) {
        this.kind = kind;
        this.target = planningFormState;
    }

    @Override // q2.Function1
    public final Object invoke(Object value) {
        String it = (String) value;
        switch (this.kind) {
            case 0:
                r2.Intrinsics.e(it, "it");
                // A null result from toIntOrNull is stored as 0, so the setter never receives
                // null; kind 1 repeats this exact logic.
                Integer parsed = ActivityEditorScreen.toIntOrNull(it);
                this.target.setNumber(parsed != null ? parsed.intValue() : 0);
                return kotlin.Unit.INSTANCE;
            case 1:
                r2.Intrinsics.e(it, "it");
                Integer parsedValue = ActivityEditorScreen.toIntOrNull(it);
                this.target.setNumber(parsedValue != null ? parsedValue.intValue() : 0);
                return kotlin.Unit.INSTANCE;
            case 2:
                r2.Intrinsics.e(it, "it");
                this.target.setText(it);
                return kotlin.Unit.INSTANCE;
            case 3:
                r2.Intrinsics.e(it, "it");
                Integer parsedNumber = ActivityEditorScreen.toIntOrNull(it);
                // Unlike kinds 0 and 1, this passes a boxed Integer to setNumberValue, still
                // turning null into 0.
                this.target.setNumberValue(parsedNumber != null ? parsedNumber : 0);
                return kotlin.Unit.INSTANCE;
            default:
                // Any kind outside 0 to 3 stores the raw string, the same as kind 2.
                r2.Intrinsics.e(it, "it");
                this.target.setText(it);
                return kotlin.Unit.INSTANCE;
        }
    }
}
