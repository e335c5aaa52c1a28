/*
 * Value key that identifies an appointment target by its activity id and original date, with
 * equality and hashing field by field, so two keys for the same id and date are interchangeable in
 * maps and sets.
 */
package app.rallevo.ui3;

import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;

/** Identity of an appointment target by activity id and original date. */
public final class AppointmentKey implements EmptyMarker {
    public final String appointmentId;
    public final LocalDate originalDate;

    public AppointmentKey(String aid, LocalDate orig) {
        this.appointmentId = aid;
        this.originalDate = orig;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AppointmentKey)) return false;
        AppointmentKey key = (AppointmentKey) object;
        return Intrinsics.areEqual(this.appointmentId, key.appointmentId) && Intrinsics.areEqual(this.originalDate, key.originalDate);
    }

    @Override
    public final int hashCode() {
        // Mixes the two field hashes as the id hash times 31 plus the date hash; for example, an
        // id hash of 2 and a date hash of 5 give 2 * 31 + 5 = 67.
        return this.originalDate.hashCode() + (this.appointmentId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Appt(aid=" + this.appointmentId + ", orig=" + this.originalDate + ")";
    }
}
