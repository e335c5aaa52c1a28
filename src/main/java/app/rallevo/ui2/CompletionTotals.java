/*
 * Accumulates item counts (total, done, partial) and a summed progress value, and exposes ratios
 * derived from them. plus adds two totals field by field into a new instance, so a fold that
 * starts from the no-argument zero totals sums any number of rows. The aliases completed, count
 * and score are set once in the constructor from the four base fields. For that reason equality
 * and hashing look only at the base fields.
 */
package app.rallevo.ui2;

import r2.Intrinsics;

public final class CompletionTotals {
    public final int total;
    public final int done;
    public final int partial;
    public final double progress;
    /** done under the name the insights panels read, and the progress ratio as the row's score. */
    public final int completed;
    public final int count;
    public final double score;

    public CompletionTotals() {
        // All counts and progress start at zero. Adding anything to this returns that value's
        // fields unchanged.
        this(0, 0, 0, 0.0);
    }

    public CompletionTotals(int total, int done, int partial, double progress) {
        this.total = total;
        this.done = done;
        this.partial = partial;
        this.progress = progress;
        this.completed = done;
        this.count = total;
        // Computed after progress and total are assigned, because progressRatio reads both fields.
        this.score = progressRatio();
    }

    public final double progressRatio() {
        // Ratio of the summed progress to the item count, passed through clampedRatio.
        return ActivityScreensKt.clampedRatio(this.progress, this.total);
    }

    public final double getCompletionRatio() {
        // Counts only fully done items. Partial items add to progress but not here.
        return ActivityScreensKt.clampedRatio(this.done, this.total);
    }

    public final double completionRatio() {
        return getCompletionRatio();
    }

    public final double progressRate() {
        return progressRatio();
    }

    public final double getScore() {
        return this.score;
    }

    /**
     * Like completionRatio, rate and ratio, this returns the same value as getCompletionRatio.
     */
    public final double doneRate() {
        return getCompletionRatio();
    }

    public final double rate() {
        return getCompletionRatio();
    }

    public final double ratio() {
        return getCompletionRatio();
    }

    /** The summed progress, by which report rows are ordered. */
    public final double total() {
        return this.progress;
    }

    public final CompletionTotals plus(CompletionTotals other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Counts use plain int addition, which wraps on overflow. Progress is combined through
        // addPrecise rather than +.
        return new CompletionTotals(this.total + other.total, this.done + other.done, this.partial + other.partial, ActivityScreensKt.addPrecise(this.progress, other.progress));
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompletionTotals)) return false;
        CompletionTotals that = (CompletionTotals) other;
        // The derived fields completed, count and score are left out because they follow from
        // these four.
        if (this.total != that.total) return false;
        if (this.done != that.done) return false;
        if (this.partial != that.partial) return false;
        if (Double.compare(this.progress, that.progress) != 0) return false;
        return true;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.total);
        result = result * 31 + Integer.hashCode(this.done);
        result = result * 31 + Integer.hashCode(this.partial);
        result = result * 31 + Double.hashCode(this.progress);
        return result;
    }

    public String toString() {
        return "CompletionTotals(total=" + this.total + ", done=" + this.done + ", partial=" + this.partial + ", progress=" + this.progress + ")";
    }
}
