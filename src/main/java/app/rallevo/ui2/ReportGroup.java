package app.rallevo.ui2;

// A report together with the number of activities it covers.
public final class ReportGroup {
    public final Report report;
    public final int activities;
    /** The activity count, under the name the report builder reads. */
    public final int activityCount;

    /**
     * Create a ReportGroup that pairs a Report with a number of activities.
     *
     * @param report the aggregated report data for the group
     * @param activities the number of activities in this group
     */
    public ReportGroup(Report report, int activities) {
        // Neither argument is checked. hashCode reads report.content, so report must be non-null
        // before hashing.
        super();
        this.report = report;
        this.activities = activities;
        this.activityCount = this.activities;
    }

    /**
     * Determines whether this ReportGroup is equal to another object.
     *
     * @param other the object to compare with this instance
     * @return `true` if `other` is a `ReportGroup` whose `report` and `activities` fields are equal to this instance's, `false` otherwise
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReportGroup)) return false;
        ReportGroup that = (ReportGroup) other;
        if (!r2.i_2.a(this.report, that.report)) return false;
        return this.activities == that.activities;
    }

    /**
     * Hash code derived from the report's contents and the number of activities.
     *
     * @return the hash code for this instance
     */
    @Override
    public int hashCode() {
        // For example, content hash 10 and 3 activities give 10 * 31 + 3 = 313.
        return (this.report.content.hashCode() * 31 + Integer.hashCode(this.activities));
    }

    /**
     * Produces a concise string representation of the ReportGroup including the contained report and the number of activities.
     *
     * @return A string formatted as "ReportGroup(report=<report>, activities=<count>)"
     */
    public String toString() {
        return "ReportGroup(report=" + this.report + ", activities=" + this.activities + ")";
    }
}
