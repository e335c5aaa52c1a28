/*
 * Gathers everything the report screen shows for one date window into one holder with final
 * fields. The constructor stores the twelve pieces it is given, derives highlights from rep once,
 * and exposes rep, activities, missed, plans and byType again under the names the report tab
 * reads. equals, hashCode and toString cover those twelve constructor arguments in the same order.
 * They leave out highlights and the alias fields, which follow from them.
 */
package app.rallevo.ui2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

// Everything the report screen shows for one window: the report, its
// comparison with the previous window, the trend and the grouped item lists.
public final class ReportInsights {
    public final DateWindow window;
    public final Set only;
    public final Report rep;
    public final ReportComparison comparison;
    public final List trend;
    public final ArrayList categories;
    public final LinkedHashMap byType;
    public final ArrayList missed;
    public final ArrayList goals;
    public final ArrayList plans;
    public final ArrayList monitors;
    public final ArrayList activities;
    // The rows worth a mention, taken from the report.
    public final List highlights;
    /**
     * The same values under the names the report tab reads: report and summary are rep, entries
     * the activities involved, quotas the missed rows, makeup the make-up plans and types the
     * groups by type.
     */
    public final Report report;
    public final Report summary;
    public final ArrayList entries;
    public final ArrayList quotas;
    public final ArrayList makeup;
    public final LinkedHashMap types;

    /**
     * Create the immutable report view-state bundle exposing computed report fields and report-scoped item lists.
     */
    public ReportInsights(
            DateWindow window,
            Set only,
            Report rep,
            ReportComparison comparison,
            List trend,
            ArrayList categories,
            LinkedHashMap byType,
            ArrayList missed,
            ArrayList goals,
            ArrayList plans,
            ArrayList monitors,
            ArrayList activities
    ) {
        r2.i_2.e(only, "only");
        this.window = window;
        this.only = only;
        this.rep = rep;
        this.comparison = comparison;
        this.trend = trend;
        this.categories = categories;
        this.byType = byType;
        this.missed = missed;
        this.goals = goals;
        this.plans = plans;
        this.monitors = monitors;
        this.activities = activities;
        // Computed once, here, from rep; later reads of highlights return this stored list and do
        // not recompute it.
        this.highlights = ActivityScreensKt.reportHighlights(rep);
        // These aliases are the same references, not copies: entries, quotas, makeup and types are
        // the very lists and map passed in as activities, missed, plans and byType, so a change
        // made through one name shows through the other.
        this.report = rep;
        this.summary = rep;
        this.entries = activities;
        this.quotas = missed;
        this.makeup = plans;
        this.types = byType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReportInsights)) return false;
        ReportInsights that = (ReportInsights) other;
        // window, rep, trend and the collections have their own equals called directly, so this
        // instance needs them non-null.
        if (!this.window.equals(that.window)) return false;
        if (!r2.i_2.a(this.only, that.only)) return false;
        if (!this.rep.equals(that.rep)) return false;
        if (!r2.i_2.a(this.comparison, that.comparison)) return false;
        if (!this.trend.equals(that.trend)) return false;
        if (!this.categories.equals(that.categories)) return false;
        if (!this.byType.equals(that.byType)) return false;
        if (!this.missed.equals(that.missed)) return false;
        if (!this.goals.equals(that.goals)) return false;
        if (!this.plans.equals(that.plans)) return false;
        if (!this.monitors.equals(that.monitors)) return false;
        return this.activities.equals(that.activities);
    }

    @Override
    public int hashCode() {
        // Each step adds the next field's hash to the running total and multiplies by 31, in the
        // order equals uses; with a window hash of 2 and an only hash of 5, the total after two
        // steps is (5 + 2*31)*31 = 2077.
        int result = this.window.hashCode() * 31;
        result = (this.only.hashCode() + result) * 31;
        // rep enters the hash through its content field, while equals compares rep itself.
        result = l1.G_2.d(this.rep.content, result, 31);
        ReportComparison comparison = this.comparison;
        // A null comparison contributes 0, the same as a comparison whose own hash is 0.
        result = (result + (comparison == null ? 0 : comparison.hashCode())) * 31;
        result = l1.G_2.d(this.trend, result, 31);
        result = (this.categories.hashCode() + result) * 31;
        result = (this.byType.hashCode() + result) * 31;
        result = (this.missed.hashCode() + result) * 31;
        result = (this.goals.hashCode() + result) * 31;
        result = (this.plans.hashCode() + result) * 31;
        result = (this.monitors.hashCode() + result) * 31;
        return this.activities.hashCode() + result;
    }

    @Override
    public String toString() {
        return "ReportInsights(window=" + this.window + ", only=" + this.only + ", rep=" + this.rep + ", comparison=" + this.comparison + ", trend=" + this.trend
                + ", categories=" + this.categories + ", byType=" + this.byType + ", missed=" + this.missed + ", goals=" + this.goals + ", plans=" + this.plans
                + ", monitors=" + this.monitors + ", activities=" + this.activities + ")";
    }
}
