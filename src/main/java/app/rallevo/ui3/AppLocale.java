package app.rallevo.ui3;

import app.rallevo.ui2.LocalizedStrings;

/** The screen's strings in its language, under the name the timeline slots read them by. */
public final class AppLocale {
    private AppLocale() {
    }

    public static LocalizedStrings current(D.q_2 composer) {
        return ScreenLocals.currentSettings(composer);
    }
}
