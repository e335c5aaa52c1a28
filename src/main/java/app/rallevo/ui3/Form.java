/*
 * Immutable value describing how an activity form is opened: a required type plus an optional edit
 * id, prefilled draft, effective-from date, initial date and category id. Equality, hashing and
 * toString cover all six fields, so two Forms with the same contents compare equal and hash alike.
 */
package app.rallevo.ui3;

import app.rallevo.core.Draft;
import app.rallevo.core.ActivityType;

import java.time.LocalDate;

public final class Form implements FormMarker {
    public final ActivityType type;
    public final String editId;
    public final Draft prefill;
    public final LocalDate effectiveFrom;
    public final LocalDate initialDate;
    public final String categoryId;

    // The mask bits mark which optional arguments fall back to null.
    public Form(ActivityType activityType, String str, LocalDate localDate, LocalDate localDate2, String str2, int i) {
        // Bit 4 is never tested because the draft is always null in this constructor. For example,
        // mask 34 (2 | 32) drops editId and categoryId and keeps both dates as given.
        this(activityType, (i & 2) != 0 ? null : str, null, (i & 8) != 0 ? null : localDate, (i & 16) != 0 ? null : localDate2, (i & 32) != 0 ? null : str2);
    }

    public Form(ActivityType activityType, String str, Draft draft, LocalDate localDate, LocalDate localDate2, String str2) {
        // type is checked as non-null, and hashCode relies on this because it calls
        // type.hashCode() without a null test.
        r2.Intrinsics.checkNotNullParameter(activityType, "type");
        this.type = activityType;
        this.editId = str;
        this.prefill = draft;
        this.effectiveFrom = localDate;
        this.initialDate = localDate2;
        this.categoryId = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Form)) {
            return false;
        }
        Form composeHelper2 = (Form) obj;
        ActivityType activityType = composeHelper2.type;
        // type is compared by reference, while the other five fields go through areEqual, which
        // counts two nulls as equal.
        if (this.type != activityType) {
            return false;
        }
        if (!r2.Intrinsics.areEqual(this.editId, composeHelper2.editId)) {
            return false;
        }
        if (!r2.Intrinsics.areEqual(this.prefill, composeHelper2.prefill)) {
            return false;
        }
        if (!r2.Intrinsics.areEqual(this.effectiveFrom, composeHelper2.effectiveFrom)) {
            return false;
        }
        if (!r2.Intrinsics.areEqual(this.initialDate, composeHelper2.initialDate)) {
            return false;
        }
        if (!r2.Intrinsics.areEqual(this.categoryId, composeHelper2.categoryId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running sum by 31 and adds the next field's hash, using 0 for
        // null. With every optional field null, the result is type.hashCode() times 31 to the
        // fifth power, wrapping on int overflow.
        int hashCode = this.type.hashCode() * 31;
        String str = this.editId;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Draft draft = this.prefill;
        int hashCode3 = (hashCode2 + (draft == null ? 0 : draft.hashCode())) * 31;
        LocalDate localDate = this.effectiveFrom;
        int hashCode4 = (hashCode3 + (localDate == null ? 0 : localDate.hashCode())) * 31;
        LocalDate localDate2 = this.initialDate;
        int hashCode5 = (hashCode4 + (localDate2 == null ? 0 : localDate2.hashCode())) * 31;
        String str2 = this.categoryId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public final String toString() {
        return "Form(type=" + this.type + ", editId=" + this.editId + ", prefill=" + this.prefill + ", effectiveFrom=" + this.effectiveFrom + ", initialDate=" + this.initialDate + ", categoryId=" + this.categoryId + ")";
    }
}
