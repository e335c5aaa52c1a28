/*
 * Describes one unmet requirement on a date, with its amount, a period key and the period's from
 * and through dates, and turns it into an Obligation. toObligation copies the date, amount, period
 * identity, bounds and week start into a new Obligation under a fresh id. key is not carried over
 * and serves only in equality. equals and hashCode compare and hash the seven constructor fields
 * and leave out amount, which always equals required.
 */
package app.rallevo.ui2;

import app.rallevo.core.Obligation;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import valuehash.DoubleHasher;

import java.time.DayOfWeek;
import java.time.LocalDate;

public final class DebtCandidate {
    public final LocalDate date;
    public final double required;
    /** The required amount, under the name the debt list reads. */
    public final double amount;
    /**
     * key, periodIdentity and weekStart are not null-checked and may be null; date, from and
     * through are checked in the constructor.
     */
    public final Pair key;
    public final String periodIdentity;
    public final LocalDate from;
    public final LocalDate through;
    public final DayOfWeek weekStart;

    public DebtCandidate(LocalDate date, double required, Pair key, String periodIdentity, LocalDate from, LocalDate through, DayOfWeek weekStart) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(through, "through");
        this.date = date;
        this.required = required;
        this.amount = this.required;
        this.key = key;
        this.periodIdentity = periodIdentity;
        this.from = from;
        this.through = through;
        this.weekStart = weekStart;
    }

    /**
     * Every call draws a new id from ActivityViews.newUuid, so two calls on the same candidate
     * give obligations with different ids. sourceId and label must be non-null.
     */
    public final Obligation toObligation(String sourceId, String label) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(label, "label");
        Object Companion = Obligation.Companion;
        String id = ActivityViews.newUuid();
        LocalDate to = this.through;
        DayOfWeek weekStart = this.weekStart;
        LocalDate scheduled = this.date;
        double amount = this.required;
        // Arguments go in this order: id, scheduled date, label, amount, true, sourceId, period
        // identity, from, through, week start, and then the fixed 448.
        return new Obligation(
                id,
                scheduled,
                label,
                amount,
                true,
                sourceId,
                this.periodIdentity,
                this.from,
                to,
                weekStart,
                448
        );
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebtCandidate)) {
            return false;
        }
        DebtCandidate that = (DebtCandidate) other;
        if (!Intrinsics.areEqual(this.date, that.date)) {
            return false;
        }
        // Double.compare treats two NaN amounts as equal and treats 0.0 and -0.0 as different,
        // unlike ==.
        if (Double.compare(this.required, that.required) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.periodIdentity, that.periodIdentity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.from, that.from)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.through, that.through)) {
            return false;
        }
        return this.weekStart == that.weekStart;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Starts from date's hash times 31, folds in required through DoubleHasher, adds key's
        // hash, then multiplies by 31 before periodIdentity joins.
        int keyHash = ((this.key == null ? 0 : this.key.hashCode()) + DoubleHasher.hash(this.required, this.date.hashCode() * 31, 31)) * 31;
        String periodIdentity = this.periodIdentity;
        // key, periodIdentity and weekStart may be null and then hash as 0, matching the null-tolerant
        // checks in equals.
        int datesHash = DoubleHasher.hashObject(this.through, DoubleHasher.hashObject(this.from, (keyHash + (periodIdentity == null ? 0 : periodIdentity.hashCode())) * 31, 31), 31);
        DayOfWeek weekStart = this.weekStart;
        return datesHash + (weekStart != null ? weekStart.hashCode() : 0);
    }

    public String toString() {
        return "DebtCandidate(date=" + this.date + ", required=" + this.required + ", key=" + this.key + ", periodIdentity=" + this.periodIdentity + ", from=" + this.from + ", through=" + this.through + ", weekStart=" + this.weekStart + ")";
    }

    /** The make-up obligation for this debt (toObligation), under the name the missed-days conversion calls. */
    public final Obligation toEntry(String sourceId, String label) {
        return toObligation(sourceId, label);
    }
}
