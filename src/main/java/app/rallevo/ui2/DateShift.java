package app.rallevo.ui2;

import java.time.LocalDate;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 steps a date forward by {@code days} and ends after {@code date}; mode 1 pairs a date with the
 * last day of its {@code days}-day window, capped at {@code date}.
 */
public final class DateShift implements Function1 {

    public final int days;

    public final LocalDate date;

    public final int mode;

    public DateShift(int days, LocalDate date) {
        this.mode = 0;
        this.days = days;
        this.date = date;
    }


    public DateShift(LocalDate date, int days) {
        this.mode = 1;
        this.date = date;
        this.days = days;
    }

    @Override
    public final Object invoke(Object arg) {
        int m = this.mode;
        LocalDate curdate = (LocalDate) arg;
        switch (m) {
            case 0:
                Intrinsics.checkNotNullParameter(curdate, "it");
                // Returning null ends the sequence that uses this as its step. A next date equal
                // to date is still produced.
                LocalDate nextdate = curdate.plusDays(this.days);
                return nextdate.compareTo(this.date) > 0 ? null : nextdate;
            default:
                Intrinsics.checkNotNullParameter(curdate, "it");
                // The arithmetic is done in long. With days 90, a window starting on Jan 1, 2023
                // ends on Mar 31, its 90th day.
                LocalDate e = curdate.plusDays(this.days - 1L);
                Intrinsics.checkNotNullExpressionValue(e, "plusDays(...)");
                // The pair's second element is the earlier of date and that
                // last day.
                Comparable end = CompareUtils.minComparable(this.date, e);
                return new Pair(curdate, end);
        }
    }
}
