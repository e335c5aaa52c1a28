package app.rallevo.ui2;

import java.time.LocalDate;

/** The chart panel's helpers under the names the panel renderer calls them by. */
public final class Charts {
    private Charts() {
    }

    /** The last day a chart may show: the period's end, or today when that comes first. */
    public static LocalDate limitDate(LocalDate end, LocalDate today) {
        return end.isAfter(today) ? today : end;
    }
}
