package app.rallevo.ui2;

import java.time.LocalDate;

/** One day's point of a monitor's series: the date, its value and an optional label. */
public final class DailyValue {
    public final LocalDate date;
    public final double value;
    public final String label;

    public DailyValue(LocalDate date, double value, String label) {
        this.date = date;
        this.value = value;
        this.label = label;
    }
}
