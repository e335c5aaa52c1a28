/*
 * Immutable pair of a recorded count and an expected count. Equality and hashing use both numbers,
 * so two instances with the same counts behave as the same key in maps and sets.
 */
package app.rallevo.ui2;

public final class DayCoverage {

    public final int recorded;

    public final int expected;

    public DayCoverage(int recorded, int expected) {
        this.recorded = recorded;
        this.expected = expected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayCoverage)) {
            return false;
        }
        DayCoverage dayCoverage = (DayCoverage) obj;
        return this.recorded == dayCoverage.recorded && this.expected == dayCoverage.expected;
    }

    @Override
    public final int hashCode() {
        // The hash is recorded * 31 + expected, because Integer.hashCode returns the int itself;
        // recorded 2 and expected 5 give 2 * 31 + 5 = 67.
        return Integer.hashCode(this.expected) + (Integer.hashCode(this.recorded) * 31);
    }

    @Override
    public final String toString() {
        return "DayCoverage(recorded=" + this.recorded + ", expected=" + this.expected + ")";
    }
}
