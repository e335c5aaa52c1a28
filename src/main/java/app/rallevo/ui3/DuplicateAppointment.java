/*
 * Immutable pair of a date and the DateTimeLambda to run when that date is chosen, compared by
 * value on both parts.
 */
package app.rallevo.ui3;

import java.time.LocalDate;

public final class DuplicateAppointment implements EmptyMarker {

    public final LocalDate date;

    public final DateTimeLambda onChoose;

    public DuplicateAppointment(LocalDate localDate, DateTimeLambda dateTimeLambda) {
        r2.i_2.e(localDate, "date");
        this.date = localDate;
        this.onChoose = dateTimeLambda;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DuplicateAppointment)) {
            return false;
        }
        DuplicateAppointment duplicateAppointment = (DuplicateAppointment) other;
        if (!r2.i_2.a(this.date, duplicateAppointment.date)) {
            return false;
        }
        // onChoose is not checked in the constructor, yet equals and hashCode call it directly, so
        // both need it non-null.
        return this.onChoose.equals(duplicateAppointment.onChoose);
    }

    public final int hashCode() {
        // Combines as 31 times the date hash plus the onChoose hash, using the same two fields
        // that equals compares.
        return this.onChoose.hashCode() + (this.date.hashCode() * 31);
    }

    public final String toString() {
        return "DuplicateAppointment(date=" + this.date + ", onChoose=" + this.onChoose + ")";
    }
}
