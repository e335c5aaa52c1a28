/*
 * Immutable value for one date: an amount, an optional required amount, a tone and an item state,
 * with equality, hashing and text over all five fields.
 */
package app.rallevo.ui2;

import app.rallevo.core.Tone;
import java.time.LocalDate;

import app.rallevo.ui2.hashing.DoubleHasher;
import kotlin.jvm.internal.Intrinsics;

public final class DayAmount {
    public final LocalDate date;
    public final double amount;
    /**
     * Nullable: two null values are equal, and a null adds 0 to the hash.
     */
    public final Double required;
    public final Tone tone;
    public final ItemState state;

    public DayAmount(LocalDate date, double amount, Double required, Tone tone, ItemState state) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(tone, "tone");
        Intrinsics.checkNotNullParameter(state, "state");
        this.date = date;
        this.amount = amount;
        this.required = required;
        this.tone = tone;
        this.state = state;
    }

    public final LocalDate getDate() {
        return date;
    }

    public final Double getRequired() {
        return required;
    }

    public final ItemState getState() {
        return state;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DayAmount)) return false;
        DayAmount that = (DayAmount) o;
        if (!Intrinsics.areEqual(date, that.date)) return false;
        // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0, in
        // line with the Double.equals that areEqual applies to required.
        if (Double.compare(amount, that.amount) != 0) return false;
        if (!Intrinsics.areEqual(required, that.required)) return false;
        // Tone and state are compared by identity.
        if (tone != that.tone) return false;
        if (state != that.state) return false;
        return true;
    }

    public int hashCode() {
        // Fields fold in order with factor 31. DoubleHasher.combine takes amount, the date hash
        // times 31, and 31. The running value then gains required's hash and is multiplied by 31,
        // gains tone's hash and is multiplied by 31, and finally gains state's hash; int overflow
        // wraps.
        int result = DoubleHasher.combine(amount, date.hashCode() * 31, 31);
        Double d = required;
        result = (result + (d == null ? 0 : d.hashCode())) * 31;
        result = (result + tone.hashCode()) * 31;
        result = result + state.hashCode();
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DayAmount(date=");
        sb.append(date);
        sb.append(", amount=");
        sb.append(amount);
        sb.append(", required=");
        sb.append(required);
        sb.append(", tone=");
        sb.append(tone);
        sb.append(", state=");
        sb.append(state);
        sb.append(")");
        return sb.toString();
    }
}
