package app.rallevo.ui3;

import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;

/** The screen's strings and formatter, under the names the collapsible header reads them by. */
public final class LocaleProvider {
    private LocaleProvider() {
    }

    public static LocalizedStrings currentStrings(D.q_2 composer) {
        return ScreenLocals.currentSettings(composer);
    }

    public static LocalizedFormatter currentFormatter(D.q_2 composer) {
        return ScreenLocals.currentSession(composer);
    }
}
