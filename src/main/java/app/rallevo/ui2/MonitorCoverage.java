/*
 * Bundles an activity with six integer counts for a span of days as an immutable value. Only the
 * activity is checked for null. equals, hashCode and toString cover all seven fields in
 * constructor order.
 */
package app.rallevo.ui2;

import app.rallevo.core.Activity;
import app.rallevo.ui2.hashing.IntHasher;
import kotlin.jvm.internal.Intrinsics;

public final class MonitorCoverage {

    public final Activity activity;

    public final int days;

    public final int recorded;

    public final int expected;

    public final int recordedExpected;

    public final int readings;

    public final int pendingToday;

    /**
     * Only a is checked for null; the counts are stored unvalidated, so negative values or
     * recorded above expected pass through.
     */
    public MonitorCoverage(Activity a, int days, int recorded, int expected, int recordedExpected, int readings, int pendingToday) {
        super();
        Intrinsics.checkNotNullParameter(a, "a");
        this.activity = a;
        this.days = days;
        this.recorded = recorded;
        this.expected = expected;
        this.recordedExpected = recordedExpected;
        this.readings = readings;
        this.pendingToday = pendingToday;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof MonitorCoverage)) return false;
        else {
            // The activity uses null-aware equality and the counts plain int comparison; the first
            // mismatch returns false.
            if (!Intrinsics.areEqual(this.activity, ((MonitorCoverage) other).activity)) return false;
            else if (this.days != ((MonitorCoverage) other).days) return false;
            else if (this.recorded != ((MonitorCoverage) other).recorded) return false;
            else if (this.expected != ((MonitorCoverage) other).expected) return false;
            else if (this.recordedExpected != ((MonitorCoverage) other).recordedExpected) return false;
            else if (this.readings != ((MonitorCoverage) other).readings) return false;
            else return this.pendingToday == ((MonitorCoverage) other).pendingToday;
        }
    }

    @Override
    public int hashCode() {
        // Starts from the activity's hash and folds each count in with IntHasher.mix and
        // multiplier 31; pendingToday's hash is added last without a multiply.
        int result = this.activity.hashCode() * 31;
        result = IntHasher.mix(this.days, result, 31);
        result = IntHasher.mix(this.recorded, result, 31);
        result = IntHasher.mix(this.expected, result, 31);
        result = IntHasher.mix(this.recordedExpected, result, 31);
        result = IntHasher.mix(this.readings, result, 31);
        return Integer.hashCode(this.pendingToday) + result;
    }

    @Override
    public String toString() {
        // The activity prints under the label a, the constructor's parameter name.
        return "MonitorCoverage"
                + '('
                + "a="
                + this.activity
                + ", days="
                + this.days
                + ", recorded="
                + this.recorded
                + ", expected="
                + this.expected
                + ", recordedExpected="
                + this.recordedExpected
                + ", readings="
                + this.readings
                + ", pendingToday="
                + this.pendingToday
                + ')';
    }
}
