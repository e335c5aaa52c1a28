package app.rallevo.ui2;

import app.rallevo.core.Config;

import java.time.LocalTime;

/** The timing rule of a config around a time, under the facade name the appointment item calls. */
public final class UtilsKt {
    private UtilsKt() {
    }

    public static TimingRule computeTiming(Config config, LocalTime time) {
        return ActivityScreensKt.computeTiming(config, time);
    }
}
