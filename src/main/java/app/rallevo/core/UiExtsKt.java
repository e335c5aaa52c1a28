package app.rallevo.core;

/** The text helpers under the name the external task files call them by. */
public final class UiExtsKt {
    private UiExtsKt() {
    }

    public static String sha256(String text) {
        return ScheduleUtilsKt.sha256(text);
    }
}
