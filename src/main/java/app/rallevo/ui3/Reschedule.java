/*
 * Identifies a reschedule sheet by activity id and original date, and carries a map for the
 * sheet's field states.
 */
package app.rallevo.ui3;

import java.time.LocalDate;
import r2.i_2;

public final class Reschedule implements EmptyMarker {
    public final String aid;
    public final LocalDate orig;
    /** The sheet's date, time and length by name while it is open, kept here as a picker's sheet covers it. */
    public final java.util.HashMap<String, androidx.compose.runtime.MutableState<?>> fields = new java.util.HashMap<>();

    public Reschedule(String str, LocalDate localDate) {
        // Both arguments are checked by i_2.e before they are stored.
        i_2.e(str, "aid");
        i_2.e(localDate, "orig");
        this.aid = str;
        this.orig = localDate;
    }

    /**
     * Only aid and orig take part in equality and hashing, so two instances with different fields
     * maps are equal and hash alike.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Reschedule)) {
            return false;
        }
        Reschedule reschedule = (Reschedule) obj;
        return i_2.a(this.aid, reschedule.aid) && i_2.a(this.orig, reschedule.orig);
    }

    public final int hashCode() {
        return this.orig.hashCode() + (this.aid.hashCode() * 31);
    }

    public final String toString() {
        return "Reschedule(aid=" + this.aid + ", orig=" + this.orig + ")";
    }
}
