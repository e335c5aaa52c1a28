/*
 * Holds an iCalendar date or date-time as parsed: a calendar date, an optional time of day (null
 * for date-only values) and the zone it is read in. toEpochMillis turns it into an instant. equals
 * and hashCode cover all three fields, so two values agree only when date, time and zone all
 * match.
 */
package app.rallevo.ui2;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;

public final class ICalDate {
    public final LocalDate date;
    public final LocalTime time;
    public final ZoneId zone;

    public ICalDate(LocalDate localDate, LocalTime localTime, ZoneId zoneId) {
        this.date = localDate;
        this.time = localTime;
        this.zone = zoneId;
    }

    // Date-only values are taken as the start of the day in UTC
    public final long toEpochMillis() {
        LocalTime localTime = this.time;
        LocalTime timeOfDay = localTime == null ? LocalTime.MIN : localTime;
        // The choice of zone depends on the null time, not on the zone field, so a date-only value
        // ignores any zone it carries; for example, date 2024-03-15 with no time gives
        // 1710460800000.
        return this.date.atTime(timeOfDay).atZone(localTime == null ? ZoneOffset.UTC : this.zone).toInstant().toEpochMilli();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ICalDate)) {
            return false;
        }
        ICalDate iCalDate = (ICalDate) obj;
        return r2.i_2.a(this.date, iCalDate.date) && r2.i_2.a(this.time, iCalDate.time) && r2.i_2.a(this.zone, iCalDate.zone);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.date.hashCode() * 31;
        LocalTime localTime = this.time;
        return this.zone.hashCode() + ((iHashCode + (localTime == null ? 0 : localTime.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "IDate(date=" + this.date + ", time=" + this.time + ", zone=" + this.zone + ")";
    }
}
