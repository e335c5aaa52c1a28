package app.rallevo.ui2;

import java.time.LocalDate;

import kotlin.Pair;

/** Where two date windows overlap, up to today: the first window paired with the shared part, or null. */
public final class OverlapFinder {
    private OverlapFinder() {
    }

    public static Pair findOverlap(DateWindow first, DateWindow second, LocalDate today) {
        LocalDate from = first.from.isAfter(second.from) ? first.from : second.from;
        LocalDate to = first.to.isBefore(second.to) ? first.to : second.to;
        if (to.isAfter(today)) {
            to = today;
        }
        return from.isAfter(to) ? null : new Pair(first, new DateWindow(from, to));
    }
}
