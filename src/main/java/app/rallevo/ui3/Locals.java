package app.rallevo.ui3;

import app.rallevo.ui2.LocalizedFormatter;

/** The screen's formatter, under the name the section rows read it by. */
public final class Locals {
    private Locals() {
    }

    public static LocalizedFormatter formatter(D.q_2 composer) {
        return ScreenLocals.currentSession(composer);
    }
}
