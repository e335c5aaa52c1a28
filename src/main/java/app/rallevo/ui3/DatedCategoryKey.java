/*
 * Pairs an optional date with a category id as a value key, with equality and hash code built from
 * both fields. Both constructors leave the category id null.
 */
package app.rallevo.ui3;

import java.time.LocalDate;

public final class DatedCategoryKey implements EmptyMarker {
    public final LocalDate date;
    public final String categoryId;

    /** The new-activity sheet with no date and no category, as "add" opens it from outside. */
    public DatedCategoryKey() {
        this(null, 3);
    }

    public DatedCategoryKey(LocalDate localDate, int i) {
        // Bit 0 of i clears the date. The no-argument constructor passes 3, so its date is null,
        // while passing 0 keeps the given date.
        localDate = (i & 1) != 0 ? null : localDate;
        this.date = localDate;
        this.categoryId = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DatedCategoryKey)) {
            return false;
        }
        DatedCategoryKey datedCategoryKey = (DatedCategoryKey) obj;
        return r2.i_2.a(this.date, datedCategoryKey.date) && r2.i_2.a(this.categoryId, datedCategoryKey.categoryId);
    }

    public final int hashCode() {
        LocalDate localDate = this.date;
        // A null field contributes 0, so a key with both fields null hashes to 0.
        int hashCode = (localDate == null ? 0 : localDate.hashCode()) * 31;
        String str = this.categoryId;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        return "NewType(date=" + this.date + ", categoryId=" + this.categoryId + ")";
    }
}
