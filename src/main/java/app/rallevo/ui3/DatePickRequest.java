/*
 * Value object for a date pick: an initial date, optional min and max bounds and an onPick
 * function, with equality, hash and text form covering all four fields.
 */
package app.rallevo.ui3;

import java.time.LocalDate;

public final class DatePickRequest implements EmptyMarker {

    public final LocalDate initial;

    /**
     * min and max may be null; hashCode maps a null bound to 0, while initial and onPick are
     * hashed directly.
     */
    public final LocalDate min;

    public final LocalDate max;

    public final kotlin.jvm.functions.Function1 onPick;

    public DatePickRequest(LocalDate localDate, LocalDate localDate2, LocalDate localDate3, kotlin.jvm.functions.Function1 function1) {
        r2.Intrinsics.e(localDate, "initial");
        this.initial = localDate;
        this.min = localDate2;
        this.max = localDate3;
        this.onPick = function1;
    }

    /**
     * onPick takes part in equality, so two requests with the same dates but onPick objects that
     * are not equal compare unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DatePickRequest)) {
            return false;
        }
        DatePickRequest datePickRequest = (DatePickRequest) obj;
        if (!r2.Intrinsics.a(this.initial, datePickRequest.initial)) {
            return false;
        }
        if (!r2.Intrinsics.a(this.min, datePickRequest.min)) {
            return false;
        }
        if (!r2.Intrinsics.a(this.max, datePickRequest.max)) {
            return false;
        }
        if (!r2.Intrinsics.a(this.onPick, datePickRequest.onPick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in order with multiplier 31: ((initial*31 + min)*31 + max)*31 +
        // onPick. Example: with both bounds null the result is initial.hashCode()*29791 +
        // onPick.hashCode().
        int iHashCode = this.initial.hashCode() * 31;
        LocalDate localDate = this.min;
        int iHashCode2 = (iHashCode + (localDate == null ? 0 : localDate.hashCode())) * 31;
        LocalDate localDate2 = this.max;
        return this.onPick.hashCode() + ((iHashCode2 + (localDate2 != null ? localDate2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "DatePick(initial=" + this.initial + ", min=" + this.min + ", max=" + this.max + ", onPick=" + this.onPick + ")";
    }
}
