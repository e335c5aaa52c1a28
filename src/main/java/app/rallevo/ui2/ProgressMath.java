package app.rallevo.ui2;

/** A make-up item's completion ratio, worked out as for any planned range. */
public final class ProgressMath {
    private ProgressMath() {
    }

    /** Done over required, 1 once the remainder is within tolerance; all or nothing without a positive requirement. */
    public static double progressOf(MakeupItem item) {
        return ActivityEditorScreen.computeRatio(new Range() {
            @Override
            public double target() {
                return item.required;
            }

            @Override
            public double current() {
                return item.done;
            }

            @Override
            public boolean isCompleted() {
                return item.state == ItemState.DONE;
            }
        });
    }
}
