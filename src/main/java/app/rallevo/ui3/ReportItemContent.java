/*
 * Calls ActivityViews.ReportItemCard again with the report item, values, progress, tone, date and
 * details captured at construction, for use as a two-argument function that receives a composer.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.ReportItem;
import app.rallevo.core.Tone;
import java.time.LocalDate;
import java.util.List;

public final class ReportItemContent implements q2.e_2 {
    public final int changed;
    public final ReportItem reportItem;
    public final List values;
    public final float progress;
    public final Tone tone;
    public final LocalDate date;
    public final List details;

    public ReportItemContent(ReportItem reportItem, List values, float progress, Tone tone, LocalDate date, List details, int changed) {
        this.changed = changed;
        this.reportItem = reportItem;
        this.values = values;
        this.progress = progress;
        this.tone = tone;
        this.date = date;
        this.details = details;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // Only the first argument is used, and obj2 is ignored.
        D.q_2 composer = (D.q_2) obj;
        // The stored changed flags get their lowest bit set, pass through D.e_2.b0, and the result
        // goes to ReportItemCard as its flags argument.
        int changedFlags = D.e_2.b0(this.changed | 1);
        ReportItem reportItem = this.reportItem;
        LocalDate date = this.date;
        List details = this.details;
        ActivityViews.ReportItemCard(reportItem, this.values, this.progress, this.tone, date, details, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
