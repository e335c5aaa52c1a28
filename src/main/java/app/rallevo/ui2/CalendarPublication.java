/*
 * Immutable description of one event to publish to a calendar, with start and end as longs, an
 * all-day flag and an optional time zone. Each value is kept twice, once under its own name and
 * once under the name the calendar writer reads. Its identifier comes from key alone, by hashing.
 */
package app.rallevo.ui2;

import app.rallevo.core.ScheduleUtilsKt;

import hashutil.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import textutil.DoubleHasher;

public final class CalendarPublication {
    public final boolean allDay;
    public final long begin;
    public final long end;
    public final String key;
    public final String notes;
    public final String place;
    public final String title;
    public final String zone;
    /** The same values under the names the calendar writer reads. */
    public final String id;
    public final String description;
    public final String location;
    public final long start;
    public final String timeZone;

    /**
     * key, title, notes and place must be non-null, while zone may be null; the alias fields
     * receive the same values.
     */
    public CalendarPublication(String key, String title, String notes, String place, long begin, long end, boolean allDay, String zone) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(notes, "notes");
        Intrinsics.checkNotNullParameter(place, "place");
        this.key = key;
        this.title = title;
        this.notes = notes;
        this.place = place;
        this.begin = begin;
        this.end = end;
        this.allDay = allDay;
        this.zone = zone;
        this.id = key;
        this.description = notes;
        this.location = place;
        this.start = begin;
        this.timeZone = zone;
    }

    /**
     * Returns the SHA-256 of key with a fixed domain suffix, so it depends only on key: two
     * publications differing in title or times share one id while equals still tells them apart.
     */
    public final String calendarId() {
        return DoubleHasher.concat(ScheduleUtilsKt.sha256(this.key), "@calendar.example");
    }

    /** The event's iCalendar UID, the same as calendarId. */
    public final String uid() {
        return calendarId();
    }

    /**
     * Compares the eight primary fields only; the alias fields hold the same values and add
     * nothing.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarPublication)) {
            return false;
        }
        CalendarPublication calendarPublication = (CalendarPublication) obj;
        return Intrinsics.areEqual(this.key, calendarPublication.key) && Intrinsics.areEqual(this.title, calendarPublication.title) && Intrinsics.areEqual(this.notes, calendarPublication.notes) && Intrinsics.areEqual(this.place, calendarPublication.place) && this.begin == calendarPublication.begin && this.end == calendarPublication.end && this.allDay == calendarPublication.allDay && Intrinsics.areEqual(this.zone, calendarPublication.zone);
    }

    /**
     * Built from the same eight fields as equals, so equal publications hash alike; a null zone
     * counts as 0.
     */
    public final int hashCode() {
        int c = DoubleHasher.mix(this.place, DoubleHasher.mix(this.notes, DoubleHasher.mix(this.title, this.key.hashCode() * 31, 31), 31), 31);
        return (this.zone == null ? 0 : this.zone.hashCode()) + HashCombiner.mixBoolean(HashCombiner.mixLong(HashCombiner.mixLong(c, 31, this.begin), 31, this.end), 31, this.allDay);
    }

    public final String toString() {
        return "CalendarPublication(key=" + this.key + ", title=" + this.title + ", notes=" + this.notes + ", place=" + this.place + ", begin=" + this.begin + ", end=" + this.end + ", allDay=" + this.allDay + ", zone=" + this.zone + ")";
    }
}
