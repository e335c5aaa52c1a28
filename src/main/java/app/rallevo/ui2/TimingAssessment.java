package app.rallevo.ui2;

/** Timing read of a reported minute against a {@link TimingRule}. */
public final class TimingAssessment {
    public final int difference; // report minute − target minute
    public final int violation;  // minutes outside the lower/upper bounds, 0 when inside
    /**
     * TimingRule.assess sets this only when violation is 0, so true means the minute lay within
     * every known bound.
     */
    public final boolean excellent;
    /** Under the names other readers use: minutes is the difference; kind and deviation are the violation (0 means on time). */
    public final int minutes, kind, deviation, lateBy;

    /**
     * Values are stored as given; nothing checks that they agree, such as a nonzero violation
     * paired with excellent.
     */
    public TimingAssessment(int difference, int violation, boolean excellent) { this.difference = difference; this.violation = violation; this.excellent = excellent; this.minutes = difference; this.kind = violation; this.deviation = violation; this.lateBy = violation; }
    public int getDifference() { return difference; }
    public boolean isExcellent() { return excellent; }
    public int getViolation() { return violation; }
    @Override public boolean equals(Object o) { return o instanceof TimingAssessment && (((TimingAssessment) o).difference == difference) && (((TimingAssessment) o).violation == violation) && (((TimingAssessment) o).excellent == excellent); }
    @Override public int hashCode() { int r = Integer.hashCode(difference); r = 31 * r + Integer.hashCode(violation); r = 31 * r + Boolean.hashCode(excellent); return r; }
    @Override public String toString() { return "TimingAssessment(difference=" + difference + ", violation=" + violation + ", excellent=" + excellent + ")"; }

}
