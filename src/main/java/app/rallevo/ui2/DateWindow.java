package app.rallevo.ui2;

import java.time.LocalDate;

import app.rallevo.ui2.dates.DateUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DateWindow {
    public final LocalDate from;
    public final LocalDate to;
    /** The same ends, under the names the planner and panels read. */
    public final LocalDate start;
    public final LocalDate end;

    public DateWindow(LocalDate from, LocalDate to) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        this.from = from;
        this.to = to;
        this.start = from;
        this.end = to;
    }

    /**
     * The part of the window from start on and, when date is non-null, up to date (the later of the
     * starts, the earlier of the ends). A null date leaves to unchanged.
     */
    public final DateWindow intersect(LocalDate start, LocalDate date) {
        Intrinsics.checkNotNullParameter(start, "start");
        LocalDate f = (LocalDate) ActivityEditorScreen.maxComparable(from, start);
        LocalDate t = to;
        if (date != null) {
            t = (LocalDate) ActivityEditorScreen.minComparable(t, date);
        }
        return new DateWindow(f, t);
    }

    public final int countDays() {
        // Adding 1 counts both ends, so a window with from equal to to gives 1. Any result below
        // zero is returned as 0.
        int n = DateUtils.daysBetween(from, to) + 1;
        return n < 0 ? 0 : n;
    }

    public final DateWindow clamp(LocalDate start, LocalDate date) {
        return intersect(start, date);
    }

    public final int days() {
        return countDays();
    }

    public final LocalDate getFrom() {
        return from;
    }

    public final LocalDate getTo() {
        return to;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DateWindow)) return false;
        DateWindow that = (DateWindow) o;
        if (!Intrinsics.areEqual(from, that.from)) return false;
        if (!Intrinsics.areEqual(to, that.to)) return false;
        return true;
    }

    /**
     * This uses the same two fields as equals, so equal windows hash alike.
     */
    public int hashCode() {
        return to.hashCode() + (from.hashCode() * 31);
    }

    public String toString() {
        return "DateWindow(from=" + from + ", to=" + to + ")";
    }

    public final LocalDate getEnd() {
        return this.end;
    }
}
