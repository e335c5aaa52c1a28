/*
 * Holds six whole-number streak counts for an abstinence goal as an immutable value, with
 * equality, hashing and text built from all six fields.
 */
package app.rallevo.ui2;

/**
 * Streak statistics for an abstinence goal.
 */
public final class AbstinenceStats {
    public final int current;
    public final int longest;
    public final int confirmed;
    public final int relapseDays;
    public final int unknown;
    public final int relapses;
    /**
     * Stores the counts as given, with no checks, so negative or inconsistent values are kept
     * unchanged.
     */
    public AbstinenceStats(int current, int longest, int confirmed, int relapseDays, int unknown, int relapses) {
        this.current = current;
        this.longest = longest;
        this.confirmed = confirmed;
        this.relapseDays = relapseDays;
        this.unknown = unknown;
        this.relapses = relapses;
    }
    /**
     * The class is final, so the instanceof test is enough to match only this type; the six int
     * fields are then compared one by one with ==.
     */
    @Override public boolean equals(Object o) { return o instanceof AbstinenceStats && (((AbstinenceStats) o).current == current) && (((AbstinenceStats) o).longest == longest) && (((AbstinenceStats) o).confirmed == confirmed) && (((AbstinenceStats) o).relapseDays == relapseDays) && (((AbstinenceStats) o).unknown == unknown) && (((AbstinenceStats) o).relapses == relapses); }
    /**
     * Hashes the six fields with the usual 31-multiplier chain, matching equals. Since
     * Integer.hashCode(x) is x, the counts (1,0,0,0,0,0) hash to 31^5 = 28629151; larger values
     * wrap silently in int arithmetic.
     */
    @Override public int hashCode() { int r = Integer.hashCode(current); r = 31 * r + Integer.hashCode(longest); r = 31 * r + Integer.hashCode(confirmed); r = 31 * r + Integer.hashCode(relapseDays); r = 31 * r + Integer.hashCode(unknown); r = 31 * r + Integer.hashCode(relapses); return r; }
    @Override public String toString() { return "AbstinenceStats(current=" + current + ", longest=" + longest + ", confirmed=" + confirmed + ", relapseDays=" + relapseDays + ", unknown=" + unknown + ", relapses=" + relapses + ")"; }

}
