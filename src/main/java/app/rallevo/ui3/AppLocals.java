package app.rallevo.ui3;

import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;

/** The screen locals (host, day context, strings, formatter) under the names the stats tab and sheets use. */
public final class AppLocals {
    public static final D.b1_2 LocalHost = ScreenLocals.scheduleLocal;
    public static final D.b1_2 LocalDayContext = ScreenLocals.userLocal;
    public static final D.b1_2 LocalStrings = ScreenLocals.settingsLocal;
    public static final D.b1_2 LocalFormatter = ScreenLocals.sessionLocal;

    private AppLocals() {
    }

    public static DayContext dayContext(D.q_2 composer) {
        return ScreenLocals.currentSchedule(composer);
    }

    public static LocalizedFormatter formatter(D.q_2 composer) {
        return ScreenLocals.currentSession(composer);
    }
}
