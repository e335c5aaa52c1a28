/*
 * Summarises a list of TimedItem together with a pending count supplied by the caller. Each count
 * walks the list once, over absent items, items with a recorded actual, items on time, or items
 * with a positive status code, and getTotal sums the status codes. Deviations are gathered into a
 * new list, and maxAbs picks the largest absolute value from it. The completion ratio relates the
 * on-time count to the list size. items and occurrences refer to the same list object passed in,
 * so later changes to that list show in every result.
 */
package app.rallevo.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/** Counts and totals over timed items, plus the number of items still pending. */
public final class OccurrenceStats {
    public final ArrayList<TimedItem> items;
    public final int pending;
    /** The same list, under the name the summary rows read. */
    public final ArrayList occurrences;

    /**
     * The pending count comes first and the item list second; the list is kept as given, not
     * copied.
     */
    public OccurrenceStats(int i, ArrayList arrayList) {
        this.items = arrayList;
        this.pending = i;
        this.occurrences = arrayList;
    }

    public final int countFlagged() {
        ArrayList<TimedItem> arrayList = this.items;
        int i = 0;
        // An empty list returns 0 at once; otherwise the count is checked for int overflow, and
        // throwCountOverflow throws once it wraps below zero.
        if (!arrayList.isEmpty()) {
            int i2 = 0;
            for (TimedItem item : arrayList) {
                if (item.absent) {
                    i2 += 1;
                    if (i2 < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            return i2;
        }
        return i;
    }

    public final ArrayList collectValues() {
        ArrayList arrayList = new ArrayList();
        for (TimedItem item : (ArrayList<TimedItem>) this.items) {
            // Items without a deviation are left out, so the result may be shorter than the list
            // or empty.
            Integer deviation = item.getDeviation();
            if (deviation != null) {
                arrayList.add(deviation);
            }
        }
        return arrayList;
    }

    public final Integer maxAbs() {
        Iterator iterator = collectValues().iterator();
        Integer num = null;
        if (iterator.hasNext()) {
            // The first absolute value seeds the maximum: deviations -12 and 5 give 12, and no
            // deviations at all give null.
            num = Math.abs(((Number)iterator.next()).intValue());
            while (iterator.hasNext()) {
                int next = Math.abs(((Number)iterator.next()).intValue());
                if (num.compareTo(next) < 0) {
                    num = next;
                }
            }
        }
        return num;
    }

    public final double getCompletionRatio() {
        // ActivityScreensKt.clampedRatio gets the on-time count and the list size, for example 3
        // and 4 when three of four items are on time.
        return ActivityScreensKt.clampedRatio(countCompliant(), this.items.size());
    }

    public final int countWithPhase() {
        ArrayList<TimedItem> arrayList = this.items;
        int i = 0;
        if (!arrayList.isEmpty()) {
            int i2 = 0;
            for (TimedItem item : arrayList) {
                if (item.actual != null) {
                    i2 += 1;
                    if (i2 < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            return i2;
        }
        return i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OccurrenceStats)) {
            return false;
        }
        OccurrenceStats otherStats = (OccurrenceStats)other;
        // occurrences is not compared, since it is the same list as items.
        return this.items.equals(otherStats.items) && this.pending == otherStats.pending;
    }

    public final int countCompliant() {
        ArrayList<TimedItem> arrayList = this.items;
        int i = 0;
        if (!arrayList.isEmpty()) {
            int i2 = 0;
            for (TimedItem item : arrayList) {
                // Only Boolean.TRUE counts; a null or false result does not.
                if (Intrinsics.areEqual(item.isOnTime(), Boolean.TRUE)) {
                    i2 += 1;
                    if (i2 < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            return i2;
        }
        return i;
    }

    public final long getTotal() {
        long total = 0L;
        for (TimedItem item : (ArrayList<TimedItem>) this.items) {
            Integer num = item.getStatusCode();
            // Summed as a long so many large codes can't overflow int; a null code adds 0.
            total += (long)(num != null ? num.intValue() : 0);
        }
        return total;
    }

    public final int countPositive() {
        ArrayList<TimedItem> arrayList = this.items;
        int i = 0;
        if (!arrayList.isEmpty()) {
            int i2 = 0;
            for (TimedItem item : arrayList) {
                Integer num = item.getStatusCode();
                // A null status code counts as 0 and so is never positive.
                if ((num != null ? num.intValue() : 0) > 0) {
                    i2 += 1;
                    if (i2 < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            return i2;
        }
        return i;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.pending) + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TimedStats(items=" + this.items + ", pending=" + this.pending + ")";
    }

    public final Integer getMaxDeviation() {
        return maxAbs();
    }

    public final double rate() {
        return getCompletionRatio();
    }

    public final int successes() {
        return countCompliant();
    }
}
