/*
 * Value key for one activity id and a pair of from and to dates, usable in hash-based maps and
 * sets.
 */
package app.rallevo.ui3;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

import util.CollectionUtils;

/** Key for the entries of one activity over a date range. */
public final class EntriesKey implements EmptyMarker {
    public final String activityId;

    public final LocalDate from;

    public final LocalDate to;

    public EntriesKey(String aid, LocalDate from, LocalDate to) {
        // A null argument throws at construction, so equals and hashCode never see null fields.
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        this.activityId = aid; this.from = from; this.to = to;
    }

    /**
     * Two keys match only when all three fields match. Swapping from and to gives a different key.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EntriesKey)) return false;
        EntriesKey that = (EntriesKey) other;
        if (!Intrinsics.areEqual(activityId, that.activityId)) return false;
        if (!Intrinsics.areEqual(from, that.from)) return false;
        if (!Intrinsics.areEqual(to, that.to)) return false;
        return true;
    }

    public final int hashCode() {
        // All three fields feed the hash, so keys that are equal under equals always get equal
        // hashes.
        return to.hashCode() + CollectionUtils.combineHash(from, activityId.hashCode() * 31, 31);
    }

    public final String toString() {
        return "Entries(aid=" + activityId + ", from=" + from + ", to=" + to + ")";
    }
}
