package app.rallevo.ui2;

import app.rallevo.core.AppData;
import app.rallevo.core.DisplayPreferences;
import app.rallevo.core.NotifSettings;
import app.rallevo.core.Settings;

// Wraps an inner function; kind selects what it is applied to. Kind 0 lifts a
// Settings updater to AppData, kind 1 lifts a NotifSettings updater to Settings
// and any other kind lifts a DisplayPreferences updater to Settings. Kinds 2 and
// 3 pass a LocalTime or LocalDate on to the inner function and return Unit.
public final class MappingFunction implements q2.c_2 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 inner;

    public MappingFunction(int kind, kotlin.jvm.functions.Function1 inner) {
        this.kind = kind;
        this.inner = inner;
    }

    /**
     * Invoke the wrapped function.
     *
     * For the updater kinds, applies the inner function to the matching part of
     * the parameter and returns a copy of the parameter with that part replaced.
     *
     * @param param the value to map; its type depends on the kind
     */
         @Override
         public final Object i(Object param) {
            // Only kinds 0 to 3 have their own case. Any other kind takes the default branch, so
            // its param must be a Settings or the cast throws ClassCastException.
            switch (this.kind) {
                case 0: {
                    AppData d = (AppData) param;
                    Settings settings = (Settings) this.inner.invoke(d.settings);
                    // Only the Settings part of d passes through the inner function. Everything
                    // else is handed to copy$default from d as it stands.
                    return AppData.copy(d, settings, null, null, null, null, null, null, null, null, null, 2045);
                }

                case 1: {
                    Settings s = (Settings) param;
                    NotifSettings notifications = (NotifSettings) this.inner.invoke(s.notif);
                    return Settings.copy(s, null, null, null, null, 0.0d, notifications, null, false, null, null, null, 2015);
                }

                case 2: {
                    java.time.LocalTime it = (java.time.LocalTime) param;
                    this.inner.invoke(it);
                    // The inner function's result is discarded; the caller only gets the fixed
                    // kotlin.Unit.INSTANCE value.
                    return kotlin.Unit.INSTANCE;
                }

                case 3: {
                    java.time.LocalDate it = (java.time.LocalDate) param;
                    this.inner.invoke(it);
                    return kotlin.Unit.INSTANCE;
                }

                // Like kind 1, but the inner function gets displayPrefs rather than notifications.
                default: {
                    Settings s = (Settings) param;
                    DisplayPreferences dp = (DisplayPreferences) this.inner.invoke(s.display);
                    return Settings.copy(s, null, null, null, null, 0.0d, null, null, false, null, null, dp, 1023);
                }
            }
        }
}
