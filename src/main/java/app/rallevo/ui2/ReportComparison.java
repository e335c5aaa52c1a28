package app.rallevo.ui2;

// The report of the current window next to the report of the window before it.
public final class ReportComparison {
    public final DateWindow currentWindow;
    public final DateWindow previousWindow;
    public final Report current;
    public final Report previous;

    /**
     * Create a ReportComparison combining two report windows and their corresponding reports.
     *
     * @param currentWindow the date window for the current report
     * @param previousWindow the date window before the current window
     * @param current the current period's report data
     * @param previous the previous period's report data
     */
    public ReportComparison(DateWindow currentWindow, DateWindow previousWindow, Report current, Report previous) {
        super();
        // Only the windows are checked. hashCode reads current.content and previous.content, so
        // both reports must be non-null before the instance is hashed.
        r2.i_2.e(currentWindow, "currentWindow");
        r2.i_2.e(previousWindow, "previousWindow");
        this.currentWindow = currentWindow;
        this.previousWindow = previousWindow;
        this.current = current;
        this.previous = previous;
    }

    /**
     * Content-based equality for ReportComparison.
     *
     * @param other the other object to compare for equality
     * @return true if `other` is a ReportComparison whose `currentWindow`, `previousWindow`, `current` and `previous` fields are equal; false otherwise
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReportComparison)) return false;
        ReportComparison that = (ReportComparison) other;
        // All four fields must match, in declaration order.
        if (!r2.i_2.a(this.currentWindow, that.currentWindow)) return false;
        if (!r2.i_2.a(this.previousWindow, that.previousWindow)) return false;
        if (!r2.i_2.a(this.current, that.current)) return false;
        return r2.i_2.a(this.previous, that.previous);
    }

    /**
     * Hash code derived from both windows and the contents of both reports.
     *
     * @return the hash code for this instance
     */
    @Override
    public int hashCode() {
        // The windows enter by their own hash, the reports by their content field.
        // previous.content is added last with no further multiply.
        int result = this.currentWindow.hashCode() * 31;
        result = (this.previousWindow.hashCode() + result) * 31;
        result = l1.G_2.d(this.current.content, result, 31);
        return this.previous.content.hashCode() + result;
    }

    /** Returns a string describing this comparison's DateWindows and its current and previous Report components. */
    public String toString() {
        return "ReportComparison(currentWindow=" + this.currentWindow + ", previousWindow=" + this.previousWindow + ", current=" + this.current + ", previous=" + this.previous + ")";
    }
}
