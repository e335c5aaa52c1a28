/*
 * Holds one time slot of a day as an immutable value. It keeps the start and end date-times, the
 * same bounds as epoch numbers, and all-day and busy flags, with value equality over all six
 * fields.
 */
package app.rallevo.ui2;

import java.time.LocalDateTime;
import java.util.Objects;

/** A time slot on a day. */
public final class DaySlot {
    public final LocalDateTime start;
    public final LocalDateTime end;
    public final long startEpoch;
    public final long endEpoch;
    public final boolean allDay;
    public final boolean busy;

    /**
     * Only start is checked. end may be null, and nothing checks that end follows start or that
     * the epoch numbers match the date-times.
     */
    public DaySlot(LocalDateTime start, LocalDateTime end, long startEpoch, long endEpoch, boolean allDay, boolean busy) {
        if (start == null) {
            throw new NullPointerException("start");
        }
        this.start = start;
        this.end = end;
        this.startEpoch = startEpoch;
        this.endEpoch = endEpoch;
        this.allDay = allDay;
        this.busy = busy;
    }

    /**
     * Two slots with the same date-times but different epoch values or flags are not equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DaySlot)) {
            return false;
        }
        DaySlot other = (DaySlot) o;
        if (!Objects.equals(start, other.start)) {
            return false;
        }
        if (!Objects.equals(end, other.end)) {
            return false;
        }
        if (startEpoch != other.startEpoch) {
            return false;
        }
        if (endEpoch != other.endEpoch) {
            return false;
        }
        if (allDay != other.allDay) {
            return false;
        }
        return busy == other.busy;
    }

    @Override
    public final int hashCode() {
        int result = start.hashCode();
        // Objects.hashCode gives 0 for a null end, which matches the null-tolerant equals. start
        // needs no such guard because the constructor rejects null.
        result = result * 31 + Objects.hashCode(end);
        result = result * 31 + Long.hashCode(startEpoch);
        result = result * 31 + Long.hashCode(endEpoch);
        result = result * 31 + Boolean.hashCode(allDay);
        return result * 31 + Boolean.hashCode(busy);
    }

    @Override
    public final String toString() {
        return "DaySlot(start=" + start + ", end=" + end + ", startEpoch=" + startEpoch + ", endEpoch=" + endEpoch
                + ", allDay=" + allDay + ", busy=" + busy + ")";
    }
}
