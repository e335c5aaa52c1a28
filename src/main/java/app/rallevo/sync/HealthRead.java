/*
 * An immutable value holding a health read between two dates: the start and end dates, the list of
 * samples and a boolean flag. Equality, hashing and the text form are all built from these four
 * fields in that order.
 */
package app.rallevo.sync;

import util.HashCodes;
import r2.Intrinsics;

import java.time.LocalDate;
import java.util.ArrayList;

/** Health records read between two dates. */
public final class HealthRead {
    public HealthRead(LocalDate from, LocalDate to, ArrayList samples, boolean limited) {
        Intrinsics.checkNotNullParameter(from, "from");
        this.from = from;
        this.to = to;
        this.samples = samples;
        this.limited = limited;
    }

    public final LocalDate from;

    public final LocalDate to;

    public final ArrayList samples;

    public final boolean limited;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HealthRead)) {
            return false;
        }
        HealthRead that = (HealthRead) obj;
        // Two reads are equal only when all four fields match, so reads with the same dates but a
        // different sample list or flag differ.
        return Intrinsics.areEqual(this.from, that.from) && this.to.equals(that.to) && this.samples.equals(that.samples) && this.limited == that.limited;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order with a factor of 31 between steps, and the to
        // step goes through HashCodes.combine.
        int hash = this.from.hashCode() * 31;
        int withTo = HashCodes.combine(this.to, hash, 31);
        int withSamples = (this.samples.hashCode() + withTo) * 31;
        return Boolean.hashCode(this.limited) + withSamples;
    }

    @Override
    public final String toString() {
        return "HealthRead(from=" + this.from + ", to=" + this.to + ", samples=" + this.samples + ", limited=" + this.limited + ")";
    }
}
