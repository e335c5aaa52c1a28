/*
 * Splits the home screen into an ordered list of activity rows and an insertion-ordered map of
 * extra report items keyed by activity, as a value with equality.
 */
package app.rallevo.ui2;

import app.rallevo.core.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Home rows split into the main stack (`rows`) and the extra items (`extras`). */
public final class OngoingHome {
    public final ArrayList<ActivityRow> rows;
    public final LinkedHashMap<Activity, ReportItem> extras;
    public OngoingHome(ArrayList<ActivityRow> rows, LinkedHashMap<Activity, ReportItem> extras) { this.rows = rows; this.extras = extras; }
    /**
     * Row order matters because list equality is ordered, while map equality for extras ignores
     * order.
     */
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof OngoingHome)) return false; return rows.equals(((OngoingHome) o).rows) && extras.equals(((OngoingHome) o).extras); }
    /**
     * Combines the two hashes as 31 times the rows hash plus the extras hash, matching equals.
     */
    @Override public int hashCode() { return 31 * rows.hashCode() + extras.hashCode(); }
    @Override public String toString() { return "OngoingHome(rows=" + rows + ", extras=" + extras + ")"; }
}
