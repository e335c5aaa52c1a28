/*
 * Models one appointment occurrence as a planned date, an optional local time, a length in minutes
 * and a zone, and turns these into epoch milliseconds and device-local date-times. getStartMillis
 * is the base: it places the date at its time, or at midnight when there is none, in the
 * occurrence's zone, or in the system zone for all-day ones. getEndMillis adds the length, counted
 * in whole days for all-day occurrences. getStartDateTime, getEndDateTime, getDate and overlapsDay
 * all read those milliseconds back in the system zone, so a timed occurrence in another zone shows
 * at its device clock time. Every field is final and each value is stored twice under two names.
 */
package app.rallevo.ui2;

import hashing.IntHasher;
import helpers.DoubleHasher;
import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;

/** One appointment occurrence, planned on a local date with an optional time. */
public final class ApptOccurrence {
    public final LocalDate origin;
    /** Planned calendar date. */
    public final LocalDate planDate;
    /** Planned local time; null for all-day. */
    public final LocalTime planTime;
    /**
     * Length in minutes; an all-day occurrence counts only its whole days of 1440 minutes.
     */
    public final int durationMin;
    /** Zone of the planned time; all-day occurrences use the system zone instead. */
    public final ZoneId zone;
    /** The same values under the names the item rows and panels read. */
    public final LocalDate orig;
    public final LocalDate date;
    public final LocalTime time;
    public final int durationMinutes;

    public ApptOccurrence(LocalDate origin, LocalDate planDate, LocalTime planTime, int durationMin, ZoneId zone) {
        this.origin = origin;
        this.planDate = planDate;
        this.planTime = planTime;
        this.durationMin = durationMin;
        this.zone = zone;
        this.orig = origin;
        this.date = planDate;
        this.time = planTime;
        this.durationMinutes = durationMin;
    }

    public final boolean isAllDay() {
        return planTime == null;
    }

    public final boolean isUntimed() {
        return isAllDay();
    }

    /** True when the occurrence has no zone of its own or its zone is the device's. */
    public final boolean usesLocalZone() {
        return zone == null || zone.equals(ZoneId.systemDefault());
    }

    public final LocalDateTime getStart() {
        return getStartDateTime();
    }

    public final LocalDateTime getEnd() {
        return getEndDateTime();
    }

    public final long getEpoch() {
        return getStartMillis();
    }

    public final LocalDate date() {
        return getDate();
    }

    public final LocalDate getDate() {
        return getStartDateTime().toLocalDate();
    }

    public final int getDurationMin() {
        return durationMin;
    }

    public final LocalDateTime getEndDateTime() {
        return Instant.ofEpochMilli(getEndMillis()).atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    public final long getEndMillis() {
        long millis;
        if (isAllDay()) {
            // All-day occurrences end at the start of the day after their last whole day
            LocalDateTime atStartOfDay = planDate.plusDays((long)(durationMin / 1440)).atStartOfDay();
            millis = PlannerKt.toEpochMillis(atStartOfDay);
        } else {
            // The long cast makes the multiplication by 60000 happen in long arithmetic, so large
            // durations don't wrap as int.
            millis = ((long)durationMin) * 60000L + getStartMillis();
        }
        return millis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApptOccurrence)) {
            return false;
        }
        ApptOccurrence other = (ApptOccurrence) o;
        // Only the five constructor arguments are compared; the mirrored fields hold the same
        // values.
        if (!Intrinsics.areEqual(origin, other.origin)) {
            return false;
        }
        if (!Intrinsics.areEqual(planDate, other.planDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(planTime, other.planTime)) {
            return false;
        }
        if (durationMin != other.durationMin) {
            return false;
        }
        if (!Intrinsics.areEqual(zone, other.zone)) {
            return false;
        }
        return true;
    }

    public final LocalDateTime getStartDateTime() {
        return Instant.ofEpochMilli(getStartMillis()).atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    public final long getStartMillis() {
        LocalTime localTime = planTime;
        if (localTime == null) {
            localTime = LocalTime.MIN;
        }
        LocalDateTime dateTime = planDate.atTime(localTime);
        // A timed occurrence must have a zone or checkNotNull fails; an all-day one ignores its
        // zone and starts at local midnight.
        ZoneId zoneId = isAllDay() ? ZoneId.systemDefault() : zone;
        Intrinsics.checkNotNull(zoneId);
        return dateTime.atZone(zoneId).toInstant().toEpochMilli();
    }

    public final LocalTime getStartTime() {
        // This is the device-local clock time, which differs from planTime when zone is not the
        // system zone; all-day occurrences give null.
        LocalTime localTime = getStartDateTime().toLocalTime();
        if (isAllDay()) {
            return null;
        }
        return localTime;
    }

    @Override
    public final int hashCode() {
        // origin must be non-null here, while a null planTime or zone hashes as 0.
        int hash = origin.hashCode() * 31;
        int withDate = DoubleHasher.hashObject(planDate, hash, 31);
        int withTime = (withDate + (planTime == null ? 0 : planTime.hashCode())) * 31;
        int withDuration = IntHasher.hashInt(durationMin, withTime, 31);
        return (zone == null ? 0 : zone.hashCode()) + withDuration;
    }

    public final boolean overlapsDay(LocalDate day) {
        // The day is treated as half-open: an occurrence ending exactly at the day's start does
        // not overlap it, so a 1440-minute all-day occurrence overlaps its own day but not the
        // next.
        if (getStartMillis() < PlannerKt.toEpochMillis(day.plusDays(1L).atStartOfDay())
                && getEndMillis() > PlannerKt.toEpochMillis(day.atStartOfDay())) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return "ApptOcc(orig=" + origin + ", planDate=" + planDate + ", planTime=" + planTime + ", durationMin=" + durationMin + ", zone=" + zone + ")";
    }

    /** The occurrence's length in minutes. */
    public final int getMinutes() {
        return this.durationMin;
    }
}
