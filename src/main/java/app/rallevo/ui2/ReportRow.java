package app.rallevo.ui2;

import app.rallevo.core.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// One activity's row in a report: its summary, amount, quantities, details,
// complementary entries and appointments.
public final class ReportRow {
    public final Activity activity;
    public final CompletionTotals summary;
    public final double amount;
    public final int later;
    public final Map quantities;
    public final List details;
    public final List complementary;
    public final List appointments;
    /** The summary, under the name the activity comparator reads. */
    public final CompletionTotals totals;

    /**
     * @param amount the report's amount for the activity
     * @param later  the count kept under `later`
     */
        public ReportRow(Activity activity, CompletionTotals summary, double amount, int later, Map quantities, List details, List complementary, List appointments) {
            super();
            // Only the four collections are checked. hashCode also dereferences activity and
            // summary, so those must be non-null before hashing.
            r2.i_2.e(quantities, "quantities");
            r2.i_2.e(details, "details");
            r2.i_2.e(complementary, "complementary");
            r2.i_2.e(appointments, "appointments");
            this.activity = activity;
            this.summary = summary;
            this.amount = amount;
            this.later = later;
            this.quantities = quantities;
            this.details = details;
            this.complementary = complementary;
            this.appointments = appointments;
            this.totals = summary;
        }

        /**
         * Returns the currently open detail items attached to this report row.
         *
         * @return a new list containing only commitments that are unfinished
         * (item state is active and complete is null)
         */
        public final ArrayList openDetails() {
            // A new list is built on each call, and the order of details is kept. An element that
            // is not a Commitment throws ClassCastException.
            ArrayList result = new ArrayList<>();
            for (Object element : this.details) {
                Commitment it = (Commitment) element;
                    // Both conditions are needed: an item whose complete value is set, or whose
                    // state is not active, is left out.
                    if (it.complete == null && PlannerKt.isActive(it.item.getState())) {
                    result.add(element);
                }
            }
            return result;
        }

        /**
         * Compares this ReportRow to another using all constructor fields.
         *
         * @param other the object to compare
         * @return `true` if `other` is a `ReportRow` whose `activity`, `summary`, `amount`, `later`, `quantities`, `details`, `complementary`, and `appointments` are all equal to those of this instance, `false` otherwise.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ReportRow)) return false;
            ReportRow that = (ReportRow) other;
            if (!r2.i_2.a(this.activity, that.activity)) return false;
            if (!r2.i_2.a(this.summary, that.summary)) return false;
            // Double.compare is used so equality agrees with the double hash: NaN equals NaN, and
            // 0.0 differs from -0.0.
            if (Double.compare(this.amount, that.amount) != 0) return false;
            if (this.later != that.later) return false;
            if (!r2.i_2.a(this.quantities, that.quantities)) return false;
            if (!r2.i_2.a(this.details, that.details)) return false;
            if (!r2.i_2.a(this.complementary, that.complementary)) return false;
            return r2.i_2.a(this.appointments, that.appointments);
        }

        /**
         * Hash code derived from all constructor fields.
         *
         * @return the hash code of the object
         */
        @Override
        public int hashCode() {
            // Fields fold in declaration order with factor 31, and appointments is added last with
            // no multiply. For example, activity hash 1 and summary hash 2 give (1 * 31 + 2) * 31
            // = 1023 before amount.
            int result = this.activity.hashCode() * 31;
            result = (this.summary.hashCode() + result) * 31;
            result = A1.d_2.a(this.amount, result, 31);
            result = n.j_2.b(this.later, result, 31);
            result = (this.quantities.hashCode() + result) * 31;
            result = l1.G_2.d(this.details, result, 31);
            result = l1.G_2.d(this.complementary, result, 31);
            return this.appointments.hashCode() + result;
        }

        /**
         * Produces a human-readable representation of the ReportRow.
         *
         * @return A string containing the rendered property values of this ReportRow.
         */
        public String toString() {
            return "ReportRow(a=" + this.activity + ", summary=" + this.summary + ", amount=" + this.amount + ", later=" + this.later + ", quantities=" + this.quantities + ", details=" + this.details + ", complementary=" + this.complementary + ", appointments=" + this.appointments + ")";
        }
}
