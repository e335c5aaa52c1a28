package app.rallevo.ui2;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/** The time of day as the entry sheet's time field holds it (HH:mm, as the time picker shows it). */
public final class TimeFormat {
    private TimeFormat() {
    }

    public static String currentTime() {
        return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
    }
}
