/*
 * Declares the four D.b1_2 values once in a static block, then reads them back through a composer.
 * Each getter calls `X` with its own constant, reads one value with `l`, calls `q(false)` and
 * returns the result cast to its type. The getter names do not match the fields they read:
 * `currentSchedule` reads `userLocal` and `currentUser` reads `scheduleLocal`.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.ServiceFactory;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;

/**
 * Four shared D.b1_2 values, each built with a ServiceFactory index from 3 to 6, plus getters that
 * read them through the composer.
 */
public abstract class ScreenLocals {
    public static final D.b1_2 scheduleLocal;
    public static final D.b1_2 sessionLocal;
    public static final D.b1_2 settingsLocal;
    public static final D.b1_2 userLocal;

    static {
        // Factory indexes are 3 for `scheduleLocal`, 4 for `userLocal`, 5 for `settingsLocal` and
        // 6 for `sessionLocal`, assigned in a different order from the declarations.
        scheduleLocal = new D.b1_2(new ServiceFactory(3));
        userLocal = new D.b1_2(new ServiceFactory(4));
        settingsLocal = new D.b1_2(new ServiceFactory(5));
        sessionLocal = new D.b1_2(new ServiceFactory(6));
    }

    /**
     * Reads `userLocal` (factory 4) and casts it to DayContext. A value of any other type throws
     * ClassCastException.
     */
    public static final DayContext currentSchedule(D.q_2 composer) {
        composer.X(1457744927);
        DayContext dayContext = (DayContext) composer.l(userLocal);
        composer.q(false);
        return dayContext;
    }

    public static final LocalizedFormatter currentSession(D.q_2 composer) {
        composer.X(255841375);
        LocalizedFormatter localizedFormatter = (LocalizedFormatter) composer.l(sessionLocal);
        composer.q(false);
        return localizedFormatter;
    }

    /**
     * Reads `scheduleLocal` (factory 3) and casts it to HomeViewModel.
     */
    public static final HomeViewModel currentUser(D.q_2 composer) {
        composer.X(501482265);
        HomeViewModel homeViewModel = (HomeViewModel) composer.l(scheduleLocal);
        composer.q(false);
        return homeViewModel;
    }

    /** The strings the screen provides, under the name the dropdowns call. */
    public static final LocalizedStrings currentStrings(D.q_2 composer) {
        // Forwards to `currentSettings`, so both getters read `settingsLocal` under the same
        // constant.
        return currentSettings(composer);
    }

    public static final LocalizedStrings currentSettings(D.q_2 composer) {
        composer.X(1075133919);
        LocalizedStrings localizedStrings = (LocalizedStrings) composer.l(settingsLocal);
        composer.q(false);
        return localizedStrings;
    }
}
