/*
 * Pairs a missed activity with two counts, open and converted. activity is the same reference as
 * a, and equality covers a and both counts.
 */
package app.rallevo.ui2;

import app.rallevo.core.Activity;

import java.util.Objects;

/** A missed activity with its open count and how many of those are converted. */
public final class MissedInfo {
    public final Activity a;
    /** The activity, under the name the conversion panel reads. */
    public final Activity activity;
    public final int open;
    public final int converted;

    /**
     * Nothing checks the range of the counts or that converted stays within open.
     */
    public MissedInfo(Activity a, int open, int converted) {
        this.a = a;
        this.activity = this.a;
        this.open = open;
        this.converted = converted;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MissedInfo)) {
            return false;
        }
        MissedInfo other = (MissedInfo) o;
        if (!Objects.equals(a, other.a)) {
            return false;
        }
        if (open != other.open) {
            return false;
        }
        return converted == other.converted;
    }

    @Override
    public final int hashCode() {
        // a must be non-null for hashCode, since it is called directly here; equals goes through
        // Objects.equals.
        int result = a.hashCode();
        result = result * 31 + Integer.hashCode(open);
        return result * 31 + Integer.hashCode(converted);
    }

    @Override
    public final String toString() {
        return "MissedInfo(a=" + a + ", open=" + open + ", converted=" + converted + ")";
    }
}
