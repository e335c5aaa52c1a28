package app.rallevo.ui2;

/** The observation key the log sheet takes after each "Save and add another": a command id of its own, as each saved entry's. */
public final class TimeFormat {
    private TimeFormat() {
    }

    public static String currentTime() {
        return ActivityViews.newCommandId();
    }
}
