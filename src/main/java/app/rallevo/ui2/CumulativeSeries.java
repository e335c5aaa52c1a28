/*
 * Indexes a list of log entries by date so that range questions cost a binary search instead of a
 * scan. The constructor builds everything in one pass: per-date totals (or one per date when
 * countOnly is set), the distinct dates, each date's starting offset into entries, and running
 * totals over those dates. lowerBound turns a date into an index into dates. entriesBetween,
 * hasEntries and sumBetween use that index to slice offsets or prefixSums, and dateReaching runs a
 * second binary search over prefixSums.
 */
package app.rallevo.ui2;

import app.rallevo.core.LogEntry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class CumulativeSeries {
    /**
     * Holds, for each date, the last entry met for it in entries order, because put overwrites
     * earlier entries of the same date.
     */
    public final HashMap entryByDate;
    /** The same map, under the name the planner reads. */
    public final HashMap<java.time.LocalDate, LogEntry> byDate;
    /**
     * offsets index into this list, so each date's entries must sit together and come in the same
     * order as dates.
     */
    public final java.util.List<LogEntry> entries;
    /**
     * Distinct dates in first-seen order; the binary search in lowerBound needs them ascending.
     */
    public final java.util.List dates;
    /**
     * offsets[i] is the index in entries of the first entry on dates[i], and the extra last slot
     * holds entries.size(). Entries dated d1, d1, d2 give dates [d1, d2] and offsets [0, 2, 3].
     */
    public final int[] offsets;
    /**
     * prefixSums[i] totals the first i dates, so dates i through j-1 sum to prefixSums[j] minus
     * prefixSums[i]. Totals of 5 for d1 and 3 for d2 give [0, 5, 8].
     */
    public final java.math.BigDecimal[] prefixSums;

    public CumulativeSeries(java.util.List list, boolean countOnly) {
        r2.Intrinsics.checkNotNullParameter(list, "list");
        this.entries = e2.m_2.R2(list, app.rallevo.ui2.ActivityEditorScreen.combineChecks(
                new FieldExtractor(28), new FieldExtractor(29), new ProjectionFunction(0)));
        LinkedHashMap sums = new LinkedHashMap();
        HashMap entries = new HashMap();
        for (LogEntry entry : (List<LogEntry>) this.entries) {
            java.time.LocalDate date = entry.date;
            java.math.BigDecimal next;
            // In count mode each date contributes exactly one, however many entries share it;
            // otherwise amounts on the same date add up. Entries of 2 and 3 on one date give 5, or
            // 1 in count mode.
            if (countOnly) {
                next = java.math.BigDecimal.ONE;
            } else {
                java.math.BigDecimal sum = (java.math.BigDecimal) sums.get(date);
                if (sum == null) {
                    sum = java.math.BigDecimal.ZERO;
                }
                next = sum.add(java.math.BigDecimal.valueOf(entry.amount));
                r2.Intrinsics.checkNotNullExpressionValue(next, "add(...)");
            }
            sums.put(date, next);
            entries.put(entry.date, entry);
        }
        this.entryByDate = entries;
        this.byDate = entries;
        // The LinkedHashMap keeps dates in the order they were first met, and that order becomes
        // the order of dates.
        java.util.Set keys = sums.keySet();
        r2.Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
        this.dates = e2.m_2.V2(keys);
        this.offsets = new int[this.dates.size() + 1];
        int pointer = 0;
        // A single pointer walks entries once: for each date it records where that date's run
        // starts, then moves past the entries carrying that date.
        for (int i = 0, size = this.dates.size(); i < size; i++) {
            this.offsets[i] = pointer;
            while (pointer < this.entries.size() &&
                    r2.Intrinsics.areEqual(((LogEntry) this.entries.get(pointer)).date, this.dates.get(i))) {
                pointer++;
            }
        }
        this.offsets[this.dates.size()] = this.entries.size();
        this.prefixSums = new java.math.BigDecimal[this.dates.size() + 1];
        // Every slot starts at zero so that prefixSums[0] is zero and each later slot can be built
        // from the one before it.
        for (int i = 0, size = this.prefixSums.length; i < size; i++) {
            java.math.BigDecimal ZERO = java.math.BigDecimal.ZERO;
            r2.Intrinsics.checkNotNullExpressionValue(ZERO, "ZERO");
            this.prefixSums[i] = ZERO;
        }
        for (int i = 0, size = this.dates.size(); i < size; i++) {
            java.math.BigDecimal[] sums2 = this.prefixSums;
            java.math.BigDecimal next = sums2[i].add((java.math.BigDecimal) e2.A_2.J1(this.dates.get(i), sums));
            r2.Intrinsics.checkNotNullExpressionValue(next, "add(...)");
            sums2[i + 1] = next;
        }
    }

    // Index of the first date not before the given one, or after it when strict is set.
    public final int lowerBound(java.time.LocalDate date, boolean strict) {
        java.util.List list = this.dates;
        int low = 0;
        int high = list.size();
        // Half-open binary search over dates. With dates [d1, d3] and d1 < d2 < d3, d3 gives 1, or
        // 2 when strict, and d2 gives 1 either way.
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (((java.time.LocalDate) list.get(mid)).compareTo(date) < 0 || (strict && r2.Intrinsics.areEqual(list.get(mid), date))) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    public final java.util.List between(java.time.LocalDate from, java.time.LocalDate to) {
        return entriesBetween(from, to);
    }

    public final java.util.List entriesBetween(java.time.LocalDate from, java.time.LocalDate to) {
        r2.Intrinsics.checkNotNullParameter(from, "from");
        r2.Intrinsics.checkNotNullParameter(to, "to");
        if (from.compareTo(to) > 0) {
            return e2.v_2.f;
        }
        // from is included through the non-strict bound and to through the strict one, so the
        // slice covers every entry dated from through to. subList returns a view over entries.
        int i = this.offsets[lowerBound(from, false)];
        int i2 = this.offsets[lowerBound(to, true)];
        return this.entries.subList(i, i2);
    }

    /**
     * Returns the earliest date, from from onward, at which the running total since from passes
     * isWithinTolerance against target. It returns null when from is after date or the whole range
     * does not pass. The search needs the check to flip from failing to passing at most once as
     * dates are added.
     */
    public final java.time.LocalDate dateReaching(java.time.LocalDate from, java.time.LocalDate date, double target) {
        r2.Intrinsics.checkNotNullParameter(from, "from");
        if (from.compareTo(date) > 0 || !ActivityScreensKt.isWithinTolerance(target, sumBetween(from, date))) {
            return null;
        }
        int start = lowerBound(from, false);
        int low = start;
        int high = lowerBound(date, true) - 1;
        while (low < high) {
            int middle = (low + high) >>> 1;
            int nextMiddle = middle + 1;
            // This is the total of dates[start] through dates[middle]. With prefixSums [0, 5, 8],
            // start 0 and middle 0, it is 5.
            java.math.BigDecimal subtract = this.prefixSums[nextMiddle].subtract(this.prefixSums[start]);
            r2.Intrinsics.checkNotNullExpressionValue(subtract, "subtract(...)");
            if (ActivityScreensKt.isWithinTolerance(target, ActivityScreensKt.toFiniteDouble(subtract))) {
                high = middle;
            } else {
                low = nextMiddle;
            }
        }
        // low now equals high, the first index whose running total passes.
        return (java.time.LocalDate) this.dates.get(low);
    }

    public final boolean hasEntries(java.time.LocalDate from, java.time.LocalDate to) {
        r2.Intrinsics.checkNotNullParameter(from, "from");
        r2.Intrinsics.checkNotNullParameter(to, "to");
        // When at least one date falls inside from..to, the strict bound of to lies past the bound
        // of from.
        return from.compareTo(to) <= 0 && lowerBound(to, true) > lowerBound(from, false);
    }

    public final double sumBetween(java.time.LocalDate from, java.time.LocalDate to) {
        r2.Intrinsics.checkNotNullParameter(from, "from");
        r2.Intrinsics.checkNotNullParameter(to, "to");
        if (from.compareTo(to) > 0) {
            return 0.0;
        }
        // Both bounds can reach dates.size(), which prefixSums has a slot for. With dates [d1,
        // d3], prefixSums [0, 5, 8], from d2 and to d3, the result is 8 minus 5, so 3.
        java.math.BigDecimal subtract = this.prefixSums[lowerBound(to, true)].subtract(this.prefixSums[lowerBound(from, false)]);
        r2.Intrinsics.checkNotNullExpressionValue(subtract, "subtract(...)");
        return ActivityScreensKt.toFiniteDouble(subtract);
    }
}
